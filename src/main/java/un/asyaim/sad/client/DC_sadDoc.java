/*
 * Attaches client rules to a SAD document: R_ViewSad under event code 3026 and R_EndOfTransaction,
 * built from the visual document, under OPERATION_DONE; the one-argument overload adds nothing.
 */
package un.asyaim.sad.client;

import so.kernel.client.ClientDocument;
import so.kernel.core.KernelEventConstants;

import un.asyaim.sad.D_sadDoc;
import un.asyaim.sad.client.rules.R_EndOfTransaction;
import un.asyaim.sad.client.rules.R_ViewSad;

public class DC_sadDoc extends ClientDocument{

	 void initRules(D_sadDoc doc){}
	 void initRules(D_sadDoc doc,VD_sadDoc vd) {
			
			doc.addRule(new R_ViewSad(doc), 3026);
			doc.addRule(new R_EndOfTransaction(vd),KernelEventConstants.OPERATION_DONE);
		}
	}
