/*
 * Guards against duplicate algorithm codes. For a non-blank code it asks the middle tier for an
 * existing configuration, and if one is returned it flags the code field and shows an error
 * dialog.
 */
package un.asyaim.selectivity.algo.client.rules;

import javax.swing.JOptionPane;

import so.i18n.IntlObj;
import so.kernel.client.DesktopMain;
import so.kernel.core.DataSet;
import so.kernel.core.KernelEvent;
import so.kernel.core.Rule;
import so.kernel.core.TransactionEvent;
import so.swing.KOptionPane;

import un.asyaim.selectivity.algo.D_Algo;

public class R_ChkUnqAlgo extends Rule {

	private D_Algo doc;

	public R_ChkUnqAlgo(D_Algo doc) {
		this.doc = doc;
	}

	@Override
	public void apply(KernelEvent e) {
		// A blank code skips the server call.
		if("".equals(doc.ds("ALG").de("COD").getString("").trim()))
			return;
		TransactionEvent te = doc.applyMiddleEvent(3025,doc);
		DataSet res = te.getResult();
		// A null result, a RES other than 1, or a missing "normal" set all count as no duplicate
		// and leave the field unflagged.
		if(res==null)
			return;
		if(res.de("RES").getInt()==1){
			DataSet config=res.ds("normal");
			if(config==null)
				return;
			setError(doc.ds("ALG").de("COD"),lng("This algorithm  already exists "),e) ;
			KOptionPane.showConfirmDialog(DesktopMain.sharedInstance(),
					lng("This algorithm already exist"), lng("Error"), JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE);
		}
	}
	
	public static String lng(String property) {
		return IntlObj.createMessage("un.asyaim", property);
	}
}
