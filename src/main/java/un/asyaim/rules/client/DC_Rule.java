package un.asyaim.rules.client;

import so.kernel.client.ClientDocument;
import so.kernel.core.KernelEventConstants;

import un.asyaim.rules.D_Rule;
import un.asyaim.rules.client.rules.R_EndOfTransaction;

/**
 * Represents client-side implementation of a document controller for rules.
 * Rules are checks that are done when doc controller is used in client part.
 */
public class DC_Rule extends ClientDocument
{
   /*
    * No rules are registered without a visual document.
    */
   void initRules(D_Rule doc)
   {
   }

   /**
    * Initialize rules on the given document.
    * 
    * @param vd visual document passed to the rules
    */
   void initRules(D_Rule doc, VD_Rule vd)
   {
      // The end-of-transaction rule fires on the OPERATION_DONE event and gets the visual document
      // it works with.
      doc.addRule(new R_EndOfTransaction(vd), KernelEventConstants.OPERATION_DONE);
   }
}
