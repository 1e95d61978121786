/*
 * Runs a model simulation through middle event 3027 and shows its statistics. The model, algorithm
 * and criteria codes must all be non-blank. Then reset clears the 24 result values under MDL, and
 * the document is prepared and sent. On success the same 24 values are copied back from the
 * result's MDL subset. The user then sees the result's ATS text followed by the elapsed time.
 */
package un.asyaim.selectivity.mdl.client.rules;

import java.text.DecimalFormat;
import java.text.NumberFormat;

import javax.swing.JOptionPane;

import so.i18n.IntlObj;
import so.kernel.client.DesktopMain;
import so.kernel.core.DataSet;
import so.kernel.core.KernelEvent;
import so.kernel.core.Rule;
import so.kernel.core.TransactionEvent;
import so.swing.KOptionPane;

import un.asyaim.selectivity.mdl.D_Mdl;

public class R_SimMdl extends Rule {

    private D_Mdl doc;

    public R_SimMdl(D_Mdl doc) {
        this.doc = doc;
    }

    @Override
    public void apply(KernelEvent e) {
        // Timing starts before the code check, so the reported time covers reset, the event round
        // trip and the copying of results.
        long start = System.currentTimeMillis();
        // Each code is trimmed, so whitespace alone counts as missing, and any missing code ends
        // the rule with no message.
        if ("".equals(doc.ds("MDL").de("COD").getString("").trim())
                || "".equals(doc.ds("ALG").de("COD").getString("").trim())
                || "".equals(doc.ds("CRI").de("COD").getString("").trim())) {
            return;
        } else {
            // Results are cleared before the event is sent, so a failed run leaves them null
            // instead of showing figures from an earlier run.
            reset();
            // As in the type-change rule, jumpHere on ALG.COD comes before changeOriginalContent
            // on MDL, and both run before the document is sent.
            doc.ds("ALG").de("COD").jumpHere();
            doc.ds("MDL").changeOriginalContent();
            TransactionEvent te = doc.applyMiddleEvent(3027, doc);
            DataSet res = te.getResult();
            // A null result shows the Error1 message and leaves the cleared results empty.
            if (res == null) {
                KOptionPane.showMessageDialog(DesktopMain.sharedInstance(),
                        R_SimMdl.lng("Error1"));
                return;
            } else {
                if (res.de("RES").getInt() == 1) {
                    // The fields copied here must match, by name, the fields cleared in reset. A
                    // field copied here but not reset would keep its old value after a failed run.
                    doc.ds("MDL").de("STA").tryToSetOriginalContent(res.ds("MDL").de("STA").getContent());
                    doc.ds("MDL").de("ACU").tryToSetOriginalContent(res.ds("MDL").de("ACU").getContent());
                    doc.ds("MDL").de("AVC").tryToSetOriginalContent(res.ds("MDL").de("AVC").getContent());
                    doc.ds("MDL").de("NME").tryToSetOriginalContent(res.ds("MDL").de("NME").getContent());
                    doc.ds("MDL").de("CCI").tryToSetOriginalContent(res.ds("MDL").de("CCI").getContent());
                    doc.ds("MDL").de("CRC").tryToSetOriginalContent(res.ds("MDL").de("CRC").getContent());
                    doc.ds("MDL").de("CPR").tryToSetOriginalContent(res.ds("MDL").de("CPR").getContent());
                    doc.ds("MDL").de("ERT").tryToSetOriginalContent(res.ds("MDL").de("ERT").getContent());
                    doc.ds("MDL").de("GOF").tryToSetOriginalContent(res.ds("MDL").de("GOF").getContent());
                    doc.ds("MDL").de("ICI").tryToSetOriginalContent(res.ds("MDL").de("ICI").getContent());
                    doc.ds("MDL").de("EVL").tryToSetOriginalContent(res.ds("MDL").de("EVL").getContent());
                    doc.ds("MDL").de("MOD").tryToSetOriginalContent(res.ds("MDL").de("MOD").getContent());
                    doc.ds("MDL").de("MXR").tryToSetOriginalContent(res.ds("MDL").de("MXR").getContent());
                    doc.ds("MDL").de("MAE").tryToSetOriginalContent(res.ds("MDL").de("MAE").getContent());
                    doc.ds("MDL").de("NOI").tryToSetOriginalContent(res.ds("MDL").de("NOI").getContent());
                    doc.ds("MDL").de("RAE").tryToSetOriginalContent(res.ds("MDL").de("RAE").getContent());
                    doc.ds("MDL").de("RMP").tryToSetOriginalContent(res.ds("MDL").de("RMP").getContent());
                    doc.ds("MDL").de("RMS").tryToSetOriginalContent(res.ds("MDL").de("RMS").getContent());
                    doc.ds("MDL").de("RRS").tryToSetOriginalContent(res.ds("MDL").de("RRS").getContent());
                    doc.ds("MDL").de("MTX").tryToSetOriginalContent(res.ds("MDL").de("MTX").getContent());
                    doc.ds("MDL").de("SPR").tryToSetOriginalContent(res.ds("MDL").de("SPR").getContent());
                    doc.ds("MDL").de("SRG").tryToSetOriginalContent(res.ds("MDL").de("SRG").getContent());
                    doc.ds("MDL").de("SRY").tryToSetOriginalContent(res.ds("MDL").de("SRY").getContent());
                    doc.ds("MDL").de("TTC").tryToSetOriginalContent(res.ds("MDL").de("TTC").getContent());
                    long end = System.currentTimeMillis();
                    // The decimal separator follows the default locale. Example: 1234 ms elapsed
                    // gives 1.234 seconds, formatted with five decimals as 1.23400, and 45 ms
                    // gives 0.04500.
                    NumberFormat formatter = new DecimalFormat("#0.00000");
                    String msg = res.ds("MDL").de("ATS").getString("").trim();
                    msg += "\nExecution time is " + formatter.format((end - start) / 1000d) + " seconds";
                    KOptionPane.showMessageDialog(DesktopMain.sharedInstance(),
                            msg);
                } else {
                    // Any RES other than 1 shows an error dialog, and the results stay null from
                    // reset.
                    KOptionPane.showConfirmDialog(DesktopMain.sharedInstance(),
                            R_SimMdl.lng(" Error Algorithm!"), R_SimMdl.lng("Error"),
                            JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE);
                    return;
                }
            }
        }

    }

    /**
     * Sets each of the 24 result values to null as original content. apply calls this only after
     * the code check passes, and always before the event is sent.
     */
    public void reset() {
        doc.ds("MDL").de("STA").tryToSetOriginalContent(null);
        doc.ds("MDL").de("ACU").tryToSetOriginalContent(null);
        doc.ds("MDL").de("AVC").tryToSetOriginalContent(null);
        doc.ds("MDL").de("NME").tryToSetOriginalContent(null);
        doc.ds("MDL").de("CCI").tryToSetOriginalContent(null);
        doc.ds("MDL").de("CRC").tryToSetOriginalContent(null);
        doc.ds("MDL").de("CPR").tryToSetOriginalContent(null);
        doc.ds("MDL").de("ERT").tryToSetOriginalContent(null);
        doc.ds("MDL").de("GOF").tryToSetOriginalContent(null);
        doc.ds("MDL").de("ICI").tryToSetOriginalContent(null);
        doc.ds("MDL").de("EVL").tryToSetOriginalContent(null);
        doc.ds("MDL").de("MOD").tryToSetOriginalContent(null);
        doc.ds("MDL").de("MXR").tryToSetOriginalContent(null);
        doc.ds("MDL").de("MAE").tryToSetOriginalContent(null);
        doc.ds("MDL").de("NOI").tryToSetOriginalContent(null);
        doc.ds("MDL").de("RAE").tryToSetOriginalContent(null);
        doc.ds("MDL").de("RMP").tryToSetOriginalContent(null);
        doc.ds("MDL").de("RMS").tryToSetOriginalContent(null);
        doc.ds("MDL").de("RRS").tryToSetOriginalContent(null);
        doc.ds("MDL").de("MTX").tryToSetOriginalContent(null);
        doc.ds("MDL").de("SPR").tryToSetOriginalContent(null);
        doc.ds("MDL").de("SRG").tryToSetOriginalContent(null);
        doc.ds("MDL").de("SRY").tryToSetOriginalContent(null);
        doc.ds("MDL").de("TTC").tryToSetOriginalContent(null);
    }

    /**
     * Shared message helper that passes msg to IntlObj.createMessage together with "un.asyaim".
     */
    public static String lng(String msg) {
        return IntlObj.createMessage("un.asyaim", msg);
    }
}
