package un.asyaim.selectivity.algo;

import so.kernel.core.Document;

/**
 * Data of the algorithm configuration document: the interface language and the ALG set (code,
 * options, training percentage, Weka class, category and test settings).
 */
public class D_Algo extends Document {

	public D_Algo() {
		addElement("LNG");
		// NOM is only here. D_Mdl's ALG set has the same elements without it.
		addDataSet("ALG").addElements("COD", "OPT", "PCT", "ALG", "CAT", "LTR", "LTB", "LDS", "LTP", "RRN", "TST",
				"TYP", "NOM");
	}
}
