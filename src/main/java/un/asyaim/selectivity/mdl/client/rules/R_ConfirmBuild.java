/*
 * Asks the user a yes/no question before a build and stores the answer in MDL.BLD as original
 * content.
 */
package un.asyaim.selectivity.mdl.client.rules;

import javax.swing.JOptionPane;

import so.i18n.IntlObj;
import so.kernel.client.DesktopMain;
import so.kernel.client.PleaseWait;
import so.kernel.core.KernelEvent;
import so.kernel.core.Rule;
import so.swing.KOptionPane;

import un.asyaim.selectivity.mdl.D_Mdl;
import un.asyaim.selectivity.mdl.client.VD_Mdl;

public class R_ConfirmBuild extends Rule {

    private D_Mdl doc;

    /**
     * The view's document is cast to D_Mdl, so a view holding another document type fails here
     * with ClassCastException.
     */
    public R_ConfirmBuild(VD_Mdl vd) {
        doc = (D_Mdl) vd.getDocument();
    }

    @Override
    public void apply(KernelEvent e) {
        String msg = R_ConfirmBuild.lng("Do you want to build this model ?");
        int answer = KOptionPane.showConfirmDialog(
                DesktopMain.sharedInstance(), msg,
                PleaseWait.lng("Confirmation"), JOptionPane.YES_NO_OPTION,
                JOptionPane.QUESTION_MESSAGE, null);
        // Only an explicit Yes stores true. No, and closing the dialog without answering, both
        // store false.
        if (answer == JOptionPane.YES_OPTION) {
            doc.ds("MDL").de("BLD").tryToSetOriginalContent(true);
        } else {
            doc.ds("MDL").de("BLD").tryToSetOriginalContent(false);
        }
    }

    public static String lng(String msg) {
        return IntlObj.createMessage("un.asyaim", msg);
    }
}
