/*
 * When the rule fires, it calls jumpHere on ALG.COD and then changeOriginalContent on MDL, in that
 * order, and it never reads the event.
 */
package un.asyaim.selectivity.mdl.client.rules;

import so.i18n.IntlObj;
import so.kernel.core.KernelEvent;
import so.kernel.core.Rule;

import un.asyaim.selectivity.mdl.D_Mdl;

public class R_ChgTyp extends Rule {

    private D_Mdl doc;

    public R_ChgTyp(D_Mdl doc) {
        this.doc = doc;
    }

    @Override
    public void apply(KernelEvent e) {

        doc.ds("ALG").de("COD").jumpHere();
        doc.ds("MDL").changeOriginalContent();
    }

    public static String lng(String msg) {
        return IntlObj.createMessage("un.asyaim", msg);
    }
}
