package un.asyaim.sad;

import so.kernel.core.DataSet;
import so.kernel.core.Document;

/**
 * Data of a declaration (SAD): its fraud target, declarant, identification, parties, countries,
 * goods description, tariff and procedure, and the MDL set of the prediction made on it.
 */
public class D_sadDoc extends Document {

	/**
	 * The element paths here are the ones Weka reads: its nine VARIABLES, the class SAD.FRD and
	 * IDE.TYP.SAD. MDL receives the prediction's IND and SRY.
	 */
	public D_sadDoc() {
		addDataSet("SAD").addElement("FRD");
		DataSet dec = addDataSet("DEC");
		dec.addElements("COD", "NAM");
		dec.addDataSet("REF").addElement("YER");
		DataSet ide = addDataSet("IDE");
		ide.addDataSet("TYP").addElements("SAD", "PRC");
		ide.addDataSet("REG").addElements("DAT", "SER", "NBR");
		ide.addDataSet("CUO").addElements("COD", "NAM");
		DataSet cmp = addDataSet("CMP");
		cmp.addDataSet("EXP").addElements("COD", "NAM");
		cmp.addDataSet("CON").addElements("COD", "NAM");
		addDataSet("GEN").addDataSet("CTY").addElements("FLT", "TRD");
		DataSet tar = addDataSet("TAR");
		tar.addDataSet("HSC").addElement("NB1");
		tar.addDataSet("PRC").addElements("EXT", "NAT");
		DataSet gds = addDataSet("GDS");
		gds.addElement("DSC");
		gds.addDataSet("ORG").addElement("CTY");
		addDataSet("MDL").addElements("COD", "DSC", "SRY", "ACU", "IND");
	}
}
