/*
 * Writes the language code of vd's locale, such as en, into the document's LNG value and then
 * calls changeOriginalContent on it, in that order.
 */
package un.asyaim.selectivity.mdl.client.rules;

import so.kernel.core.KernelEvent;
import so.kernel.core.Rule;

import un.asyaim.selectivity.mdl.D_Mdl;
import un.asyaim.selectivity.mdl.client.VD_Mdl;

public class R_ChkLanguage extends Rule {

    private VD_Mdl vd;
    private D_Mdl doc;

    public R_ChkLanguage(VD_Mdl vd, D_Mdl doc) {
        this.vd = vd;
        this.doc = doc;
    }

    @Override
    public void apply(KernelEvent e) {

        doc.de("LNG").tryToSetContent(vd.getLocale().getLanguage());
        doc.de("LNG").changeOriginalContent();
    }
}
