/*
 * At GUI init, writes the language code of the visual document's locale into the LNG field and
 * makes it that field's original content.
 */
package un.asyaim.selectivity.algo.client.rules;

import so.kernel.core.KernelEvent;
import so.kernel.core.Rule;

import un.asyaim.selectivity.algo.D_Algo;
import un.asyaim.selectivity.algo.client.VD_Algo;

public class R_ChkLanguage extends Rule {

	private VD_Algo vd;
	private D_Algo doc;

	public R_ChkLanguage(VD_Algo vd, D_Algo doc) {
		this.vd = vd;
		this.doc = doc;
	}

	@Override
	public void apply(KernelEvent e) {
		doc.de("LNG").tryToSetContent(vd.getLocale().getLanguage());
		doc.de("LNG").changeOriginalContent();
	}
}
