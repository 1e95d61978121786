/*
 * When an operation finishes, fires a close event for the document the operation ran on, without
 * asking the user.
 */
package un.asyaim.selectivity.algo.client.rules;

import so.i18n.IntlObj;
import so.kernel.core.KernelEvent;
import so.kernel.core.Rule;
import so.kernel.core.events.DoCloseEvent;
import so.kernel.core.events.OperationDoneEvent;

import un.asyaim.selectivity.algo.D_Algo;
import un.asyaim.selectivity.algo.client.VD_Algo;

public class R_EndOfTransaction extends Rule {

	private D_Algo doc;
	
	public R_EndOfTransaction(VD_Algo vd){
		this.doc = (D_Algo) vd.getDocument();
	}

	@Override
	public void apply(KernelEvent e) {
		OperationDoneEvent ev=(OperationDoneEvent) e;
		// The event's own document is the one closed, and the document captured at construction
		// fires the event.
		doc.fire(new DoCloseEvent(ev.getDocument()));
	}

	public static String lng(String property) {
		return IntlObj.createMessage("un.asyaim", property);
	}
}
