/*
 * Fills the criteria section from a stored criteria set when CRI.COD holds a non-blank code.
 * Middle event 3028 is sent with the whole document. When the result carries RES equal to 1 and a
 * "normal" subset, its fifteen parameters PAR1 to PAR15 and its description are copied into CRI.
 * In every other case an error message is shown.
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

public class R_ChkCri extends Rule {

    private D_Mdl doc;

    public R_ChkCri(D_Mdl doc) {
        this.doc = doc;
    }

    @Override
    public void apply(KernelEvent e) {
        // A code of only whitespace counts as blank and ends the rule with no lookup.
        if ("".equals(doc.ds("CRI").de("COD").getString("").trim())) {
            return;
        } else {
            // Unlike the algorithm lookup, this rule does not clear the CRI fields first, so after
            // any failure they keep their earlier values.
            TransactionEvent te = doc.applyMiddleEvent(3028, doc);
            DataSet res = te.getResult();
            if (res == null) {
                KOptionPane.showMessageDialog(DesktopMain.sharedInstance(), R_ChkCri.lng("This criteria  does not exist"));
                return;
            } else {
                // Nothing is copied unless RES equals 1 and the "normal" subset exists. A null
                // result or a null subset shows a plain message, and any other RES value shows an
                // error dialog.
                if (res.de("RES").getInt() == 1) {
                    DataSet criteria = res.ds("normal");
                    if (criteria == null) {
                        KOptionPane.showMessageDialog(DesktopMain.sharedInstance(), R_ChkCri.lng("This criteria  does not exist"));
                        return;
                    } else {
                        // Parameters PAR1 to PAR15 are copied one by one, as raw content, from the
                        // result's CRI subset into the document's CRI subset.
                        doc.ds("CRI").de("PAR1").tryToSetContent(criteria.ds("CRI").de("PAR1").getContent());
                        doc.ds("CRI").de("PAR2").tryToSetContent(criteria.ds("CRI").de("PAR2").getContent());
                        doc.ds("CRI").de("PAR3").tryToSetContent(criteria.ds("CRI").de("PAR3").getContent());
                        doc.ds("CRI").de("PAR4").tryToSetContent(criteria.ds("CRI").de("PAR4").getContent());
                        doc.ds("CRI").de("PAR5").tryToSetContent(criteria.ds("CRI").de("PAR5").getContent());
                        doc.ds("CRI").de("PAR6").tryToSetContent(criteria.ds("CRI").de("PAR6").getContent());
                        doc.ds("CRI").de("PAR7").tryToSetContent(criteria.ds("CRI").de("PAR7").getContent());
                        doc.ds("CRI").de("PAR8").tryToSetContent(criteria.ds("CRI").de("PAR8").getContent());
                        doc.ds("CRI").de("PAR9").tryToSetContent(criteria.ds("CRI").de("PAR9").getContent());
                        doc.ds("CRI").de("PAR10").tryToSetContent(criteria.ds("CRI").de("PAR10").getContent());
                        doc.ds("CRI").de("PAR11").tryToSetContent(criteria.ds("CRI").de("PAR11").getContent());
                        doc.ds("CRI").de("PAR12").tryToSetContent(criteria.ds("CRI").de("PAR12").getContent());
                        doc.ds("CRI").de("PAR13").tryToSetContent(criteria.ds("CRI").de("PAR13").getContent());
                        doc.ds("CRI").de("PAR14").tryToSetContent(criteria.ds("CRI").de("PAR14").getContent());
                        doc.ds("CRI").de("PAR15").tryToSetContent(criteria.ds("CRI").de("PAR15").getContent());
                        // Only the description is read with getString("") instead of as raw
                        // content.
                        doc.ds("CRI").de("DSC").tryToSetContent(criteria.ds("CRI").de("DSC").getString(""));
                    }
                } else {
                    KOptionPane.showConfirmDialog(DesktopMain.sharedInstance(), R_ChkCri.lng("This criteria  does not exist"), R_ChkCri.lng("Error"),
                            JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE);
                }
            }

        }
    }

    /**
     * Shared message helper that passes msg to IntlObj.createMessage together with "un.asyaim".
     */
    public static String lng(String msg) {
        return IntlObj.createMessage("un.asyaim", msg);
    }
}
