/*
 * Registers the configuration document's client rules: on GUI document init, LNG is defaulted from
 * the visual document's locale, and when an operation finishes, a close event is fired.
 */
package un.asyaim.task.conf.client;

import so.kernel.client.ClientDocument;
import so.kernel.core.KernelEventConstants;

import un.asyaim.task.conf.D_Conf;
import un.asyaim.task.conf.client.rules.R_ChkLanguage;
import un.asyaim.task.conf.client.rules.R_EndOfTransaction;

public class DC_Conf extends ClientDocument {

   void initRules(D_Conf doc) {}

   void initRules(D_Conf doc, VD_Conf vd) {

      doc.addRule(new R_ChkLanguage(vd, doc), KernelEventConstants.GUI_DOCUMENT_INIT);

      doc.addRule(new R_EndOfTransaction(vd), KernelEventConstants.OPERATION_DONE);
   }

}
