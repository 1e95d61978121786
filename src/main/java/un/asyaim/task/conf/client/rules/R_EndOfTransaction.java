/*
 * Runs on OPERATION_DONE. It casts the event to OperationDoneEvent and fires a DoCloseEvent for
 * that event's document through the configuration document.
 */
package un.asyaim.task.conf.client.rules;

import so.i18n.IntlObj;
import so.kernel.core.KernelEvent;
import so.kernel.core.Rule;
import so.kernel.core.events.DoCloseEvent;
import so.kernel.core.events.OperationDoneEvent;

import un.asyaim.task.conf.D_Conf;
import un.asyaim.task.conf.client.VD_Conf;

public class R_EndOfTransaction extends Rule {

   private D_Conf doc;

   public R_EndOfTransaction(VD_Conf vd) {
      super();
      // The document is fetched here, so vd must already hold its D_Conf when DC_Conf builds this
      // rule.
      this.doc = (D_Conf) vd.getDocument();
   }

   public void apply(KernelEvent e) {
      OperationDoneEvent ev = (OperationDoneEvent) e;

      doc.fire(new DoCloseEvent(ev.getDocument()));
   }

   public static String lng(String property) {
      return IntlObj.createMessage("un.asyaim", property);
   }

}
