/*
 * Loads a stored algorithm configuration into the form when ALG.COD holds a non-blank code. The
 * current ALG fields and MDL.NOM are cleared first. Then middle event 3025 is sent with the whole
 * document and the returned data set is read. RES equal to 1 with a "normal" subset present means
 * the configuration was found, and its values are copied over. A missing result, a missing subset
 * or any other RES shows an error message and leaves the cleared fields empty.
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

public class R_ChkAlgo extends Rule {

    private D_Mdl doc;

    public R_ChkAlgo(D_Mdl doc) {
        this.doc = doc;
    }

    @Override
    public void apply(KernelEvent e) {

        // A code made only of spaces counts as blank after trim, and the rule then returns without
        // touching any field.
        if ("".equals(doc.ds("ALG").de("COD").getString("").trim())) {
            return;
        } else {
            // Because the fields are cleared before the lookup, a failed lookup leaves them empty
            // instead of holding the previous configuration's values.
            doc.ds("ALG").de("CAT").tryToSetContentNull();
            doc.ds("ALG").de("ALG").tryToSetContentNull();
            doc.ds("ALG").de("LTR").tryToSetContentNull();
            doc.ds("ALG").de("LTB").tryToSetContentNull();
            doc.ds("ALG").de("LDS").tryToSetContentNull();
            doc.ds("ALG").de("LTP").tryToSetContentNull();
            doc.ds("ALG").de("OPT").tryToSetContentNull();
            doc.ds("ALG").de("PCT").tryToSetContentNull();
            doc.ds("ALG").de("RRN").tryToSetContentNull();
            doc.ds("ALG").de("TST").tryToSetContentNull();
            doc.ds("ALG").de("TYP").tryToSetContentNull();
            doc.ds("MDL").de("NOM").tryToSetContentNull();
            doc.ds("ALG").de("CAT").tryToSetContentNull();
            // The whole document is passed in, and the returned event carries the lookup outcome
            // through getResult.
            TransactionEvent te = doc.applyMiddleEvent(3025, doc);
            DataSet res = te.getResult();
            if (res == null) {
                KOptionPane.showMessageDialog(DesktopMain.sharedInstance(), R_ChkAlgo.lng("This configuration  does not exist"));
                return;
            } else {
                if (res.de("RES").getInt() == 1) {
                    DataSet config = res.ds("normal");
                    if (config == null) {
                        KOptionPane.showMessageDialog(DesktopMain.sharedInstance(), R_ChkAlgo.lng("This configuration  does not exist"));
                        return;
                    } else {
                        // CAT is cleared again and written last, so it takes the new category only
                        // after every other ALG field has been copied.
                        doc.ds("ALG").de("CAT").tryToSetContentNull();
                        doc.ds("ALG").de("ALG").tryToSetContent(config.ds("ALG").de("ALG").getContent());
                        doc.ds("ALG").de("LTR").tryToSetContent(config.ds("ALG").de("LTR").getContent());
                        doc.ds("ALG").de("LTB").tryToSetContent(config.ds("ALG").de("LTB").getContent());
                        doc.ds("ALG").de("LDS").tryToSetContent(config.ds("ALG").de("LDS").getContent());
                        doc.ds("ALG").de("LTP").tryToSetContent(config.ds("ALG").de("LTP").getContent());
                        doc.ds("ALG").de("OPT").tryToSetContent(config.ds("ALG").de("OPT").getContent());
                        doc.ds("ALG").de("PCT").tryToSetContent(config.ds("ALG").de("PCT").getContent());
                        doc.ds("ALG").de("RRN").tryToSetContent(config.ds("ALG").de("RRN").getContent());
                        doc.ds("ALG").de("TST").tryToSetContent(config.ds("ALG").de("TST").getContent());
                        doc.ds("ALG").de("TYP").tryToSetContent(config.ds("ALG").de("TYP").getContent());
                        // The model name is taken from the configuration's ALG subset, not from an
                        // MDL subset.
                        doc.ds("MDL").de("NOM").tryToSetContent(config.ds("ALG").de("NOM").getContent());
                        doc.ds("ALG").de("CAT").tryToSetContent(config.ds("ALG").de("CAT").getContent());
                        // DSC is filled only when it is null or empty, so a description the user
                        // typed is kept. Example: configuration code RF with MDL.TYP holding Train
                        // gives RF-Train.
                        if (doc.ds("MDL").de("DSC").getContent() == null || "".equals(doc.ds("MDL").de("DSC").getString(""))) {
                            doc.ds("MDL").de("DSC").tryToSetContent(config.ds("ALG").de("COD").getString() + "-" + doc.ds("MDL").de("TYP").getString(""));
                        }
                    }
                } else {
                    // Any RES other than 1 is reported in an error-type dialog with a single
                    // default button.
                    KOptionPane.showConfirmDialog(DesktopMain.sharedInstance(), R_ChkAlgo.lng("This configuration  does not exist"), R_ChkAlgo.lng("Error"),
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
