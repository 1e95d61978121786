/*
 * Closes a document once an operation has finished, by firing a DoCloseEvent through the model
 * document.
 */
package un.asyaim.selectivity.mdl.client.rules;

import so.i18n.IntlObj;
import so.kernel.core.KernelEvent;
import so.kernel.core.Rule;
import so.kernel.core.events.DoCloseEvent;
import so.kernel.core.events.OperationDoneEvent;

import un.asyaim.selectivity.mdl.D_Mdl;
import un.asyaim.selectivity.mdl.client.VD_Mdl;

public class R_EndOfTransaction extends Rule {

    private D_Mdl doc;

    public R_EndOfTransaction(VD_Mdl vd) {
        doc = (D_Mdl) vd.getDocument();
    }

    /**
     * The event is cast to OperationDoneEvent, so any other event type throws ClassCastException.
     * The close targets the event's own document, which may differ from doc.
     */
    @Override
    public void apply(KernelEvent e) {

        // Get the event as an OperationDoneEvent
        OperationDoneEvent ev = (OperationDoneEvent) e;

        // Close the document
        doc.fire(new DoCloseEvent(ev.getDocument()));
    }

    public static String lng(String msg) {
        return IntlObj.createMessage("un.asyaim", msg);
    }
}
