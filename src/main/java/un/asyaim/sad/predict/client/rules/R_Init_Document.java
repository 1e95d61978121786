/*
 * Sets the starting values of a new document. It clears several code fields and gives defaults to
 * the declaration type, the procedure, the countries and the extended procedure, then applies them
 * all as original content.
 */
package un.asyaim.sad.predict.client.rules;

import so.kernel.core.KernelEvent;
import so.kernel.core.Rule;

import un.asyaim.sad.D_sadDoc;

public class R_Init_Document extends Rule {

	private D_sadDoc doc;
	
	public R_Init_Document(D_sadDoc sadDoc){
		this.doc=sadDoc;
	}
	
	@Override
	public void apply(KernelEvent e) {
		// Null empties a field, and each string becomes that field's starting value.
		doc.ds("IDE").ds("CUO").de("COD").tryToSetOriginalContent(null);
		doc.ds("IDE").ds("TYP").de("SAD").tryToSetOriginalContent("IM");
		doc.ds("IDE").ds("TYP").de("PRC").tryToSetOriginalContent("4");
		doc.ds("DEC").de("COD").tryToSetOriginalContent(null);
		doc.ds("CMP").ds("EXP").de("COD").tryToSetOriginalContent(null);
		doc.ds("CMP").ds("CON").de("COD").tryToSetOriginalContent(null);
		doc.ds("GEN").ds("CTY").de("FLT").tryToSetOriginalContent("AE");
		doc.ds("GEN").ds("CTY").de("TRD").tryToSetOriginalContent("AE");
		doc.ds("TAR").ds("HSC").de("NB1").tryToSetOriginalContent(null);
		doc.ds("GDS").ds("ORG").de("CTY").tryToSetOriginalContent("AE");
		doc.ds("TAR").ds("PRC").de("EXT").tryToSetOriginalContent("4000");
		doc.ds("TAR").ds("PRC").de("NAT").tryToSetOriginalContent(null);
		
		// Called once, after every field above is set, so it acts on the full set of starting
		// values.
		doc.changeOriginalContent();
	}
}
