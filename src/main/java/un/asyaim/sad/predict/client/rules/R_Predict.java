/*
 * Runs a prediction for the chosen model. It clears the previous summary and accuracy and sends a
 * middle-tier request. On success it stores the returned index and summary and shows the summary
 * with the elapsed time; on failure it shows an error dialog.
 */
package un.asyaim.sad.predict.client.rules;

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

import un.asyaim.sad.D_sadDoc;

public class R_Predict extends Rule {

	private D_sadDoc doc;

	public R_Predict(D_sadDoc sad) {
		doc = sad;
	}

	@Override
	public void apply(KernelEvent e) {
		// The start time is taken before the blank check and the server call, so the reported time
		// covers the round trip and the field updates.
		long start = System.currentTimeMillis();
		if ("".equals(doc.ds("MDL").de("COD").getString("").trim()))
			return;
		// Clearing SRY and ACU first means results from an earlier run do not stay when this
		// request fails.
		doc.ds("MDL").de("SRY").tryToSetOriginalContent(null);
		doc.ds("MDL").de("ACU").tryToSetOriginalContent(null);
		TransactionEvent te = doc.applyMiddleEvent(6029, doc);
		DataSet res = te.getResult();
		if (res == null) {
			KOptionPane.showMessageDialog(DesktopMain.sharedInstance(),lng("Error1"));
			return;
		}
		if (res.de("RES").getInt() == 1) {
			doc.ds("MDL").de("IND").tryToSetOriginalContent(res.ds("MDL").de("IND").getContent());
			doc.ds("MDL").de("SRY").tryToSetOriginalContent(res.ds("MDL").de("SRY").getContent());

			
			long end = System.currentTimeMillis();
			NumberFormat formatter = new DecimalFormat("#0.00000");
			String msg=res.ds("MDL").de("SRY").getString("").trim();
			// Elapsed milliseconds are divided by 1000 and shown with five decimals, for example
			// 1234 ms becomes "1.23400".
			msg=msg+"\n"+"Execution time is " + formatter.format((end - start) / 1000d) + " seconds";
			KOptionPane.showMessageDialog(DesktopMain.sharedInstance(),msg);
			return;
		}
		// Any RES other than 1 reaches this point.
		System.out.println("err3");
		KOptionPane.showConfirmDialog(DesktopMain.sharedInstance(),
				lng(" Error3"), lng("Error"), JOptionPane.DEFAULT_OPTION,
				JOptionPane.ERROR_MESSAGE);
	}

	public static String lng(String property) {
		return IntlObj.createMessage("un.asyaim", property);
	}
}
