/*
 * Checks whether a non-blank model code in MDL.COD is already taken, by sending middle event 3026
 * with the document. The code is treated as existing only when the result has RES equal to 1 and a
 * "normal" subset. In that case an error is set on MDL.COD for this event and an error dialog is
 * shown.
 */
package un.asyaim.selectivity.mdl.client.rules;

import javax.swing.JOptionPane;

import so.i18n.IntlObj;
import so.kernel.client.DesktopMain;
import so.kernel.core.DataSet;
import so.kernel.core.KernelEvent;
import so.kernel.core.Rule;
import so.kernel.core.TransactionEvent;
import so.swing.KOptionPane;

import un.asyaim.selectivity.mdl.D_Mdl;

public class R_ChkUnqMdl extends Rule {

    private D_Mdl doc;

    public R_ChkUnqMdl(D_Mdl doc) {
        this.doc = doc;
    }

    @Override
    public void apply(KernelEvent e) {
        if ("".equals(doc.ds("MDL").de("COD").getString("").trim())) {
            return;
        } else {
            TransactionEvent te = doc.applyMiddleEvent(3026, doc);
            DataSet res = te.getResult();
            // A missing result, a missing subset or any RES other than 1 ends the rule silently
            // and leaves the code accepted.
            if (res == null) {
                return;
            } else {
                if (res.de("RES").getInt() == 1) {
                    DataSet model = res.ds("normal");
                    if (model == null) {
                        return;
                    } else {
                        setError(doc.ds("MDL").de("COD"), R_ChkUnqMdl.lng("This model already exists "), e);
                        KOptionPane.showConfirmDialog(DesktopMain.sharedInstance(), R_ChkUnqMdl.lng("This model already exist"), R_ChkUnqMdl.lng("Error"),
                                JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE);
                        return;
                    }
                }
            }
        }
    }

    public static String lng(String msg) {
        return IntlObj.createMessage("un.asyaim", msg);
    }
}
