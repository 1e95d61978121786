package un.asyaim.selectivity.mdl;

/**
 * XML spec of the model document: the elements that define a model (MDL, ALG and CRI data, not the
 * evaluation results), which export writes and import reads. Import sets them in this order with
 * tryToSetContent, so the document's own rules run; the order lets the file's values win:
 * ALG.COD (R_ChkAlgo clears and refills ALG.*, MDL.NOM and an empty MDL.DSC from the stored
 * algorithm) and CRI.COD (R_ChkCri fills CRI.PAR* and DSC) come before what they fill; ALG.CAT
 * (R_ChgTypTest) comes before the test options, which come in R_ChgTypTest's own precedence
 * PCT, LDS, TST so the checked one is set last among those that outrank it, and ALG.TST follows them.
 */
public class X_Mdl {

	public static String[] getDocumentToXMLSpec() {
		// Import sets these in array order and rules fire on each set. Moving a looked-up code
		// after the values it fills lets the lookup overwrite the file's values.
		return new String[] { "MDL.COD", "MDL.TYP", "MDL.DOC", "ALG.COD", "ALG.ALG", "ALG.OPT", "ALG.PCT", "ALG.LDS",
				"ALG.LTR", "ALG.LTB", "ALG.LTP", "ALG.RRN", "ALG.TYP", "ALG.CAT", "MDL.TST.PCT", "MDL.TST.LDS",
				"MDL.TST.TST", "ALG.TST", "MDL.NOM", "MDL.DSC", "CRI.COD", "CRI.DSC", "CRI.PAR1", "CRI.PAR2",
				"CRI.PAR3", "CRI.PAR4", "CRI.PAR5", "CRI.PAR6", "CRI.PAR7", "CRI.PAR8", "CRI.PAR9", "CRI.PAR10",
				"CRI.PAR11", "CRI.PAR12", "CRI.PAR13", "CRI.PAR14", "CRI.PAR15" };
	}
}
