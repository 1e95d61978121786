/*
 * Visual document for the error log, holding the single VF_Errors form.
 */
package un.asyaim.task.errors.client;

import un.adtcommons.client.visual.KVisualDocument;

public class VD_Errors extends KVisualDocument {
   private static final long serialVersionUID = 1L;

   protected void initializeForms() {
      addForm(new VF_Errors());
   }

}
