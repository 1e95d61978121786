/*
 * Reacts to a finished operation by showing an end-of-transaction dialog that names the final
 * action, and fires a close event for the event's document through the SAD document when the user
 * picks option 1.
 */
package un.asyaim.rules.client.rules;

import so.i18n.IntlObj;
import so.kernel.client.DesktopMain;
import so.kernel.client.KEndOfTransactionDialog;
import so.kernel.core.KernelEvent;
import so.kernel.core.Rule;
import so.kernel.core.events.DoCloseEvent;
import so.kernel.core.events.OperationDoneEvent;

import un.asyaim.rules.client.VD_Rule;
import un.asyaim.sad.D_sadDoc;

public class R_EndOfTransaction extends Rule
{
		private D_sadDoc sad;
		public R_EndOfTransaction(VD_Rule vd)
		{
			this.sad = (D_sadDoc) vd.getDocument();
		}

	    public void apply(KernelEvent e)
	    {
	    	// The cast throws ClassCastException if this rule is ever registered for an event of
	    	// another type.
	    	OperationDoneEvent ev = (OperationDoneEvent)e;
	    	
	    	String message = ev.getFinalAction().getHumanName()  + " " + lng("is done.")+"\n"	;
				
				KEndOfTransactionDialog dlg;
				dlg = new KEndOfTransactionDialog(DesktopMain.sharedInstance(),message);
				dlg.show();
				int option = dlg.getOption();
				// option 1 asks to close the document
				if(option == 1)
					
					sad.fire(new DoCloseEvent(ev.getDocument()));
				
	    }
		public static String lng (String s)
		{
			return IntlObj.createMessage("un.asyaim",s);
		}

}
