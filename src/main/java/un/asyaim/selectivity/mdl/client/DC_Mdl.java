/*
 * Registers the model document's client rules in two steps. One overload wires rules that need
 * only the data document; the other wires rules that also need the visual document. Most rules
 * fire on data changes of specific elements, and the rest hang on document events or numeric event
 * codes.
 */
package un.asyaim.selectivity.mdl.client;

import so.kernel.client.ClientDocument;
import so.kernel.core.KernelEvent;
import so.kernel.core.KernelEventConstants;
import so.kernel.core.client.rules.KR_Export;
import so.kernel.core.client.rules.KR_Import;

import un.asyaim.selectivity.mdl.D_Mdl;
import un.asyaim.selectivity.mdl.X_Mdl;
import un.asyaim.selectivity.mdl.client.rules.R_ChgTyp;
import un.asyaim.selectivity.mdl.client.rules.R_ChgTypTest;
import un.asyaim.selectivity.mdl.client.rules.R_ChkAlgo;
import un.asyaim.selectivity.mdl.client.rules.R_ChkCri;
import un.asyaim.selectivity.mdl.client.rules.R_ChkLanguage;
import un.asyaim.selectivity.mdl.client.rules.R_ChkUnqMdl;
import un.asyaim.selectivity.mdl.client.rules.R_ConfirmBuild;
import un.asyaim.selectivity.mdl.client.rules.R_EndOfTransaction;
import un.asyaim.selectivity.mdl.client.rules.R_SimMdl;

public class DC_Mdl extends ClientDocument
{
	void initRules( D_Mdl doc )
	{
		// Declaration type and document type share R_ChgTyp logic, each with its own instance, so
		// changing either one runs the same check.
		doc.ds("MDL").de("TYP").addRule(new R_ChgTyp(doc), KernelEventConstants.DATA_CHANGED );
		doc.ds("MDL").de("DOC").addRule(new R_ChgTyp(doc), KernelEventConstants.DATA_CHANGED );
		doc.ds("ALG").de("COD").addRule(new R_ChkAlgo(doc), KernelEventConstants.DATA_CHANGED );
		doc.ds("CRI").de("COD").addRule(new R_ChkCri(doc), KernelEventConstants.DATA_CHANGED );
		doc.ds("MDL").de("COD").addRule(new R_ChkUnqMdl(doc), KernelEventConstants.DATA_CHANGED );
		doc.addRule(new R_SimMdl(doc), new KernelEvent(3028));
		// The three test-option flags and the algorithm category all trigger R_ChgTypTest, each
		// with a separate instance.
		doc.ds("MDL").ds("TST").de("TST").addRule(new R_ChgTypTest(doc), KernelEventConstants.DATA_CHANGED );
		doc.ds("MDL").ds("TST").de("LDS").addRule(new R_ChgTypTest(doc), KernelEventConstants.DATA_CHANGED );
		doc.ds("MDL").ds("TST").de("PCT").addRule(new R_ChgTypTest(doc), KernelEventConstants.DATA_CHANGED );
		doc.ds("ALG").de("CAT").addRule(new R_ChgTypTest(doc), KernelEventConstants.DATA_CHANGED );
	}

	void initRules( D_Mdl doc, VD_Mdl vd )
	{
		doc.addRule( new R_ChkLanguage( vd, doc ), KernelEventConstants.GUI_DOCUMENT_INIT);
		doc.addRule( new R_EndOfTransaction( vd ), KernelEventConstants.OPERATION_DONE );
		// Import and export are keyed to codes 21033 and 3034, each passed both to the rule and as
		// its trigger. Both use the XML mapping from X_Mdl.
		doc.addRule( new KR_Import(doc, 21033,X_Mdl.getDocumentToXMLSpec()), 21033);
		doc.addRule( new KR_Export(doc, 3034,X_Mdl.getDocumentToXMLSpec()), 3034);
		doc.addRule( new R_ConfirmBuild( vd ), KernelEventConstants.DOCUMENT_VERIFY );
		
	}
}
