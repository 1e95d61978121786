/*
 * Registers the client rules of the algorithm document. The first overload adds a uniqueness check
 * on the algorithm code whenever its data changes. The second adds a language setter at GUI init
 * and a closing rule when an operation is done.
 */
package un.asyaim.selectivity.algo.client;

import so.kernel.client.ClientDocument;
import so.kernel.core.KernelEventConstants;

import un.asyaim.selectivity.algo.D_Algo;
import un.asyaim.selectivity.algo.client.rules.R_ChkLanguage;
import un.asyaim.selectivity.algo.client.rules.R_ChkUnqAlgo;
import un.asyaim.selectivity.algo.client.rules.R_EndOfTransaction;

public class DC_Algo extends ClientDocument {
	

	void initRules(D_Algo doc) {
		doc.ds("ALG").de("COD").addRule(new R_ChkUnqAlgo(doc), KernelEventConstants.DATA_CHANGED);
	}

	void initRules(D_Algo doc, VD_Algo vd) {
		doc.addRule(new R_ChkLanguage(vd, doc) ,KernelEventConstants.GUI_DOCUMENT_INIT);
		doc.addRule(new R_EndOfTransaction(vd) ,KernelEventConstants.OPERATION_DONE);
	}
}
