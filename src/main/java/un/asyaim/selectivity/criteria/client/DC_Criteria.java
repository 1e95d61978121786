package un.asyaim.selectivity.criteria.client;

import so.kernel.client.ClientDocument;
import so.kernel.core.KernelEventConstants;

import un.asyaim.selectivity.criteria.D_Criteria;
import un.asyaim.selectivity.criteria.client.rules.R_ChkLanguage;
import un.asyaim.selectivity.criteria.client.rules.R_ChkUnqCri;
import un.asyaim.selectivity.criteria.client.rules.R_EndOfTransaction;

/**
 * Client-side rule wiring for the criteria document; the two-argument overload adds the rules that
 * need the visual document.
 */
public class DC_Criteria extends ClientDocument
{

    /**
     *  Adds a rule to check for uniqueness of this criteria
     *
     *@param  doc   D_Criteria
     */
    void initRules( D_Criteria doc )
    {
        // R_ChkUnqCri runs on every change of the criteria code, so the uniqueness check happens
        // as soon as the code is edited rather than only at save.
        doc.ds( "CRI" ).de( "COD" ).addRule( new R_ChkUnqCri( doc ),
                KernelEventConstants.DATA_CHANGED );
    }
    
    /**
     *  Adds two rules. One for control GUI to verify the language and,
     *  other once operation was successful, triggers the close event.
     *
     *@param  doc  D_Criteria
     *@param  vd   VD_Criteria
     */
    void initRules( D_Criteria doc, VD_Criteria vd )
    {
        // At GUI init, R_ChkLanguage copies the view locale's language into LNG and marks it
        // original, so opening the form does not count as an edit.
        doc.addRule( new R_ChkLanguage( vd, doc ), KernelEventConstants.GUI_DOCUMENT_INIT );
        // When an operation finishes, R_EndOfTransaction fires a close event for the document.
        doc.addRule( new R_EndOfTransaction( vd ), KernelEventConstants.OPERATION_DONE );
    }
    
    
}
