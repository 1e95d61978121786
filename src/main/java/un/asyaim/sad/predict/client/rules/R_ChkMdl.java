/*
 * Checks a model code entered on the document. For a non-blank code it sends a middle-tier
 * request, and if a matching model comes back it copies that model's description into the
 * document; otherwise it flags the code field or shows an error dialog.
 */
package un.asyaim.sad.predict.client.rules;

import javax.swing.JOptionPane;

import so.i18n.IntlObj;
import so.kernel.client.DesktopMain;
import so.kernel.core.DataSet;
import so.kernel.core.KernelEvent;
import so.kernel.core.Rule;
import so.kernel.core.TransactionEvent;
import so.swing.KOptionPane;

import un.asyaim.sad.D_sadDoc;

public class R_ChkMdl extends Rule{

	private D_sadDoc doc;
	
	public R_ChkMdl(D_sadDoc doc) {
		this.doc = doc;
	}

	@Override
	public void apply(KernelEvent e) {
		// A blank or whitespace-only code, with null read as "", ends the rule without a server
		// call.
		if("".equals(doc.ds("MDL").de("COD").getString("").trim()))
			return;
		TransactionEvent te = doc.applyMiddleEvent(3029,doc);
		DataSet res = te.getResult();
		// A null result marks the code field in error for this event.
		if(res==null){
			setError(doc.ds("MDL").de("COD"),lng("This model  does not exist"),e) ;
			return;
		}
		// RES equal to 1 means the lookup succeeded; the model itself is in the "normal" data set.
		if(res.de("RES").getInt()==1){
			DataSet model=res.ds("normal");
			if(model==null){
				setError(doc.ds("MDL").de("COD"),lng("This model  does not exist"),e) ;
				return;
			}
			doc.ds("MDL").de("DSC").tryToSetContent(model.ds("MDL").de("DSC").getContent());
		}else{
			KOptionPane.showConfirmDialog(DesktopMain.sharedInstance(),
					lng("This model  does not exist"), lng("Error"), JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE);
		}
	}

	public static String lng(String property) {
		return IntlObj.createMessage("un.asyaim", property);
	}
}
