package un.asyaim.selectivity.criteria.client.rules;

import so.i18n.IntlObj;
import so.kernel.core.KernelEvent;
import so.kernel.core.Rule;
import so.kernel.core.events.DoCloseEvent;
import so.kernel.core.events.OperationDoneEvent;

import un.asyaim.selectivity.criteria.D_Criteria;
import un.asyaim.selectivity.criteria.client.VD_Criteria;

/**
 * Closes the document after a successful operation.
 */
public class R_EndOfTransaction extends Rule
{

    private D_Criteria doc = null;

    /**
     *  Constructor for the R_EndOfTransaction object
     *
     *@param  vd  VD_Criteria
     */
    public R_EndOfTransaction( VD_Criteria vd )
    {
        // The document is fetched from vd when the rule is constructed, so vd must already hold a
        // D_Criteria at that point.
        doc = (D_Criteria) vd.getDocument();
    }

    
    /**
     *  Closes the document once the operation is done.
     *
     *@param  e  KernelEvent
     */
    public void apply( KernelEvent e )
    {
        // Close document
        OperationDoneEvent ev = (OperationDoneEvent) e;
        // The close event carries the document from the event itself, but it is fired on the
        // document held here.
        doc.fire( new DoCloseEvent( ev.getDocument() ) );
    }
    
    
    /**
	 *   Gets the string "property" internationalized.
	 *
	 *@param  property                        String to be internationalized.
	 *@return                                 String with result.
	 */
	public static String lng( String property )
	{
		return IntlObj.createMessage( "un.asyaim", property );
	}
    
}
