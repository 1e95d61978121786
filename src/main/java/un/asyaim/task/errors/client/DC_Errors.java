/*
 * Client document for the error log; it registers no rules.
 */
package un.asyaim.task.errors.client;

import so.kernel.client.ClientDocument;

import un.asyaim.task.errors.D_Errors;

public class DC_Errors extends ClientDocument {

   void initRules(D_Errors doc) {}

}
