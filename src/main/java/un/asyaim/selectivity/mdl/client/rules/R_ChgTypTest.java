/*
 * Keeps the three test flags under MDL.TST (PCT, LDS and TST) and the ALG test fields in step with
 * the category held in ALG.CAT. For "Classifier" all three flags stay enabled. For "Cluster" the
 * LDS flag is cleared and switched off. For any other category every flag is disabled and cleared.
 * In the first two cases the first true flag, checked in the order PCT, LDS, TST, picks the index
 * written to ALG.TST and clears the other flags.
 */
package un.asyaim.selectivity.mdl.client.rules;

import so.i18n.IntlObj;
import so.kernel.core.KernelEvent;
import so.kernel.core.Rule;

import un.asyaim.selectivity.mdl.D_Mdl;

public class R_ChgTypTest extends Rule {

    private D_Mdl doc;

    public R_ChgTypTest(D_Mdl doc) {
        this.doc = doc;
    }

    @Override
    public void apply(KernelEvent e) {
        // getString is given "Classifier" as its argument, and the stored category must match a
        // case string exactly, letter case included, or the default branch runs.
        switch (doc.ds("ALG").de("CAT").getString("Classifier")) {
            case "Classifier":
                doc.ds("MDL").ds("TST").de("PCT").setEnabled(true);
                doc.ds("MDL").ds("TST").de("LDS").setEnabled(true);
                doc.ds("MDL").ds("TST").de("TST").setEnabled(true);
                // The first true flag wins and the flags after it are cleared, so at most one
                // stays true. Example: PCT false and LDS true writes 1 to ALG.TST, enables only
                // ALG.LDS and clears PCT and TST. When no flag is true, nothing in ALG changes.
                if (doc.ds("MDL").ds("TST").de("PCT").getBoolean(false)) {
                    doc.ds("ALG").de("TST").tryToSetContent(0);
                    doc.ds("ALG").de("PCT").setEnabled(true);
                    doc.ds("ALG").de("LDS").setEnabled(false);
                    doc.ds("MDL").ds("TST").de("LDS").tryToSetOriginalContent(false);
                    doc.ds("MDL").ds("TST").de("TST").tryToSetOriginalContent(false);
                } else if (doc.ds("MDL").ds("TST").de("LDS").getBoolean(false)) {
                    doc.ds("ALG").de("TST").tryToSetContent(1);
                    doc.ds("ALG").de("PCT").setEnabled(false);
                    doc.ds("ALG").de("LDS").setEnabled(true);
                    doc.ds("MDL").ds("TST").de("PCT").tryToSetOriginalContent(false);
                    doc.ds("MDL").ds("TST").de("TST").tryToSetOriginalContent(false);

                } else if (doc.ds("MDL").ds("TST").de("TST").getBoolean(false)) {
                    doc.ds("ALG").de("TST").tryToSetContent(2);
                    doc.ds("ALG").de("PCT").setEnabled(false);
                    doc.ds("ALG").de("LDS").setEnabled(false);
                    doc.ds("MDL").ds("TST").de("LDS").tryToSetOriginalContent(false);
                    doc.ds("MDL").ds("TST").de("PCT").tryToSetOriginalContent(false);
                }
                break;
            // Cluster offers no LDS choice, because that flag is cleared and disabled before the
            // checks. Only PCT (index 0) or TST (index 2) can then be picked. For example, TST
            // true gives ALG.TST 2 with both ALG.PCT and ALG.LDS disabled.
            case "Cluster":
                doc.ds("MDL").ds("TST").de("LDS").tryToSetOriginalContent(false);
                doc.ds("MDL").ds("TST").de("LDS").setEnabled(false);
                doc.ds("ALG").de("LDS").setEnabled(false);
                doc.ds("MDL").ds("TST").de("PCT").setEnabled(true);
                doc.ds("MDL").ds("TST").de("TST").setEnabled(true);
                if (doc.ds("MDL").ds("TST").de("PCT").getBoolean(false)) {
                    doc.ds("ALG").de("TST").tryToSetContent(0);
                    doc.ds("ALG").de("PCT").setEnabled(true);
                    doc.ds("ALG").de("LDS").setEnabled(false);
                    doc.ds("MDL").ds("TST").de("LDS").tryToSetOriginalContent(false);
                    doc.ds("MDL").ds("TST").de("TST").tryToSetOriginalContent(false);
                } else if (doc.ds("MDL").ds("TST").de("TST").getBoolean(false)) {
                    doc.ds("ALG").de("TST").tryToSetContent(2);
                    doc.ds("ALG").de("PCT").setEnabled(false);
                    doc.ds("ALG").de("LDS").setEnabled(false);
                    doc.ds("MDL").ds("TST").de("LDS").tryToSetOriginalContent(false);
                    doc.ds("MDL").ds("TST").de("PCT").tryToSetOriginalContent(false);
                }
                break;
            // Any other category, including a value that matches neither case string, disables
            // both ALG fields and all three flags and clears the flags.
            default:
                doc.ds("ALG").de("PCT").setEnabled(false);
                doc.ds("ALG").de("LDS").setEnabled(false);
                doc.ds("MDL").ds("TST").de("PCT").setEnabled(false);
                doc.ds("MDL").ds("TST").de("LDS").setEnabled(false);
                doc.ds("MDL").ds("TST").de("TST").setEnabled(false);
                doc.ds("MDL").ds("TST").de("PCT").tryToSetOriginalContent(false);
                doc.ds("MDL").ds("TST").de("LDS").tryToSetOriginalContent(false);
                doc.ds("MDL").ds("TST").de("TST").tryToSetOriginalContent(false);
                break;
        }
    }

    /**
     * Shared message helper that passes msg to IntlObj.createMessage together with "un.asyaim".
     */
    public static String lng(String msg) {
        return IntlObj.createMessage("un.asyaim", msg);
    }
}
