package un.asyaim.sad.predict.client;

import so.kernel.client.ClientDocument;
import so.kernel.core.KernelEventConstants;
import so.kernel.core.rules.KR_DataMandatory;

import un.asyaim.sad.D_sadDoc;
import un.asyaim.sad.predict.client.rules.R_ChkMdl;
import un.asyaim.sad.predict.client.rules.R_EndOfTransaction;
import un.asyaim.sad.predict.client.rules.R_Init_Document;
import un.asyaim.sad.predict.client.rules.R_Predict;

/**
 * Client-side document for <b>Predict</b>.
 */
public class DC_Predict extends ClientDocument {
	
	/**
	 * Document rules initialization.
	 * @param doc
	 */
	void initRules(D_sadDoc doc) {
		// Registered on document init so that initial values are in place before any data rules
		// fire.
		doc.addRule(new R_Init_Document(doc), KernelEventConstants.DOCUMENT_INIT);
		// Model mandatory.
		doc.ds("MDL").de("COD").addRule(KR_DataMandatory.sharedInstance(), KernelEventConstants.DATA_VERIFY);				
		// Validate model value once typed in.
		doc.ds("MDL").de("COD").addRule(new R_ChkMdl(doc), KernelEventConstants.DATA_CHANGED);
	}
	
	/**
	 * View rules initialization.
	 * @param doc
	 * @param vd
	 */
	void initRules(D_sadDoc doc, VD_Predict vd) {
		// Predict rule. Event code 3030 is the custom predict event; R_Predict runs only when that
		// code is fired on the document.
		doc.addRule(new R_Predict(doc), 3030);
		doc.addRule(new R_EndOfTransaction(vd), KernelEventConstants.OPERATION_DONE);
	}

}
