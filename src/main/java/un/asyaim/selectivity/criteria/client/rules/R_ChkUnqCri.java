/*
 * Rule that flags a criteria code as a duplicate. It sends middle event 3025 with the document.
 * When the returned data set has RES equal to 1 and a non-null "normal" subset, it marks CRI.COD
 * in error and shows an error dialog.
 */
package un.asyaim.selectivity.criteria.client.rules;

import javax.swing.JOptionPane;

import so.i18n.IntlObj;
import so.kernel.client.DesktopMain;
import so.kernel.core.DataSet;
import so.kernel.core.KernelEvent;
import so.kernel.core.Rule;
import so.kernel.core.TransactionEvent;
import so.swing.KOptionPane;

import un.asyaim.selectivity.criteria.D_Criteria;

public class R_ChkUnqCri extends Rule 
{

	private D_Criteria doc = null;

	public R_ChkUnqCri(D_Criteria doc) 
	{	
		this.doc = doc;
	}
	
	public void apply(KernelEvent e) 
	{
		// A blank or whitespace-only code skips the check, so clearing the field never triggers a
		// lookup.
		if("".equals(doc.ds("CRI").de("COD").getString("").trim()))return;
		// asks the server whether this criteria code already exists
		TransactionEvent te = doc.applyMiddleEvent(3025,doc);
		DataSet res = te.getResult();		
		// A null result, or RES other than 1, leaves the code without an error.
		if (res==null) return;
		if (res.de("RES").getInt()== 1)
		{
			DataSet criteria = res.ds("normal");
			if (criteria==null) return;
			
			setError(doc.ds("CRI").de("COD"),lng("This criteria  already exists "),e);
			KOptionPane.showConfirmDialog(DesktopMain.sharedInstance(),lng("This criteriauration already exist"),lng("Error"),JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE);
			return;
		}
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
