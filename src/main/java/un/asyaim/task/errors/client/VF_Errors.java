/*
 * Form for the error log with one VP_Errors page, added when initializePages runs.
 */
package un.asyaim.task.errors.client;

import so.kernel.client.VisualForm;

public class VF_Errors extends VisualForm {
   private static final long serialVersionUID = 8779160941296828276L;

   public void initializePages() {
      VP_Errors errors = new VP_Errors();

      addPage(errors);
   }

}
