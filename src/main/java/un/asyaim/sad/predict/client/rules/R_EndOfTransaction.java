/*
 * After an operation completes, shows a dialog naming the finished action. If the user picks
 * option 1, it fires a close event for the document that the operation ran on.
 */
package un.asyaim.sad.predict.client.rules;

import so.i18n.IntlObj;
import so.kernel.client.DesktopMain;
import so.kernel.client.KEndOfTransactionDialog;
import so.kernel.core.KernelEvent;
import so.kernel.core.Rule;
import so.kernel.core.events.DoCloseEvent;
import so.kernel.core.events.OperationDoneEvent;

import un.asyaim.sad.D_sadDoc;
import un.asyaim.sad.predict.client.VD_Predict;

public class R_EndOfTransaction extends Rule {

	private D_sadDoc sad;
	
	public R_EndOfTransaction(VD_Predict vd){
		// The document is taken from the visual document once, at construction, and is the one the
		// close event is fired through.
		this.sad = (D_sadDoc) vd.getDocument();
	}

	@Override
	public void apply(KernelEvent e) {
		OperationDoneEvent ev=(OperationDoneEvent) e;
		// The message is the action's human name, then the localized "is done." text, then a
		// newline.
		String message=ev.getFinalAction().getHumanName()+" "+lng("is done.")+"\n";
		KEndOfTransactionDialog dlg=new KEndOfTransactionDialog(DesktopMain.sharedInstance() ,message);
		dlg.show();
		int option=dlg.getOption();
		// option 1: the user chose to close the document
		if(option==1){
			sad.fire(new DoCloseEvent(ev.getDocument()));
		}
	}

	public static String lng(String property) {
		return IntlObj.createMessage("un.asyaim", property);
	}
}
