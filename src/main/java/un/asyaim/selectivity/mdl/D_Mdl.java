package un.asyaim.selectivity.mdl;

import so.kernel.core.DataSet;
import so.kernel.core.Document;

/**
 * Data of the selectivity model document: the MDL set (header, build flag, test option check boxes
 * and evaluation results), the algorithm configuration ALG and the criteria CRI it uses.
 */
public class D_Mdl extends Document {

	public D_Mdl() {
		addElement("LNG");
		DataSet mdl = addDataSet("MDL");
		mdl.addElements("COD", "TYP", "DOC", "DSC", "NOM", "BLD", "ATS");
		// Evaluation results, filled by R_SimMdl.
		mdl.addElements("STA", "ACU", "AVC", "NME", "CCI", "CRC", "CPR", "ERT", "GOF", "ICI", "EVL", "MOD", "MXR",
				"MAE", "NOI", "RAE", "RMP", "RMS", "RRS", "MTX", "SPR", "SRG", "SRY", "TTC");
		// The three test check boxes. ALG.TST numbers the chosen one: Weka.simulate reads 0 as
		// percentage split, 1 as cross-validation and anything else as the training set.
		mdl.addDataSet("TST").addElements("TST", "LDS", "PCT");
		// Same elements as D_Algo's ALG set, without NOM.
		addDataSet("ALG").addElements("COD", "OPT", "PCT", "ALG", "CAT", "LTR", "LTB", "LDS", "LTP", "RRN", "TST",
				"TYP");
		DataSet cri = addDataSet("CRI");
		cri.addElements("COD", "DSC");
		for (int i = 1; i <= 15; i++)
			cri.addElement("PAR" + i);
	}
}
