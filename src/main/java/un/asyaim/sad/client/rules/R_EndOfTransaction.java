/*
 * Shows a dialog once an operation finishes, naming the completed action. If the user picks the
 * close option, it fires a close event on the SAD document. The constructor keeps that document
 * from the visual document so that apply can fire on it later.
 */
package un.asyaim.sad.client.rules;

import so.i18n.IntlObj;
import so.kernel.client.DesktopMain;
import so.kernel.client.KEndOfTransactionDialog;
import so.kernel.core.KernelEvent;
import so.kernel.core.Rule;
import so.kernel.core.events.DoCloseEvent;
import so.kernel.core.events.OperationDoneEvent;

import un.asyaim.sad.D_sadDoc;
import un.asyaim.sad.client.VD_sadDoc;

public class R_EndOfTransaction extends Rule {

	private D_sadDoc sad;
	
	/**
	 * Rule shown at the end of a transaction.
	 * @param vd
	 */
	public R_EndOfTransaction(VD_sadDoc vd) {
		super();
		// Document.
		sad = (D_sadDoc)vd.getDocument();
	}	

	@Override
	public void apply(KernelEvent e) {
		// The cast assumes the rule is registered only for operation-done events; any other event
		// type would throw ClassCastException here.
		OperationDoneEvent ev = (OperationDoneEvent)e;
	
		String message = ev.getFinalAction().getHumanName() + " " + lng("is done.") + "\n";
        
        KEndOfTransactionDialog dlg = new KEndOfTransactionDialog(DesktopMain.sharedInstance(), message);
    
        dlg.show();
        
        // The option is read after show returns. Only the value 1 closes the document; any other
        // value leaves it open.
        int option = dlg.getOption();
        
        // CLOSE operation.
        if (option == 1)
        	sad.fire(new DoCloseEvent(ev.getDocument()));
	}
	
	public static String lng(String property)
	{
		return IntlObj.createMessage("un.asyaim", property);
	}

}
