package un.asyaim.selectivity.criteria;

import so.kernel.core.DataSet;
import so.kernel.core.Document;

/**
 * Data of the variable criteria document: code, description and the flags PAR1 to PAR15, each
 * choosing one declaration variable.
 */
public class D_Criteria extends Document {

	public D_Criteria() {
		addElement("LNG");
		DataSet cri = addDataSet("CRI");
		cri.addElements("COD", "DSC");
		// Weka pairs PAR1 to PAR9 with its nine variables. D_Mdl's CRI set must keep the same
		// fifteen.
		for (int i = 1; i <= 15; i++)
			cri.addElement("PAR" + i);
	}
}
