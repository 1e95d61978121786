package un.asyaim.sad.client.rules;

import so.i18n.IntlObj;
import so.kernel.client.DesktopMain;
import so.kernel.core.DataSet;
import so.kernel.core.KernelEvent;
import so.kernel.core.Rule;
import so.kernel.core.TransactionEvent;
import so.kernel.core.events.StartOperationEvent;
import so.kernel.core.rules.DocumentRead_Item;
import so.swing.KOptionPane;

import un.asyaim.sad.D_sadDoc;

/**
 * Rule to display a SAD document, given the SAD keys.
 * It fires a new middle event (3025) to obtain SAD keys.
 *
 */
public class R_ViewSad extends Rule {

	private D_sadDoc doc;
	
	/**
	 * Standard rule constructor. 
	 * Used to get the Document to launch the middle event, and so to launch 
	 * the start operation event that display the second SAD document.
	 * @param sad The Document.
	 */
	public R_ViewSad(D_sadDoc sad) {
		super();
		doc = sad;
	}

	/**
	 * Returns silently at every missing step: blank keys, no result, no item. Only a missing key
	 * set is reported to the user.
	 */
	public void apply(KernelEvent e) {
		// guard clause for empty keys (SAD nr && reg ID)
		if (("".equals(doc.ds("IDE").ds("CUO").de("COD").getString("").trim())) ||
			("".equals(doc.ds("DEC").ds("REF").de("YER").getString("").trim())) ||
			("".equals(doc.ds("IDE").ds("REG").de("SER").getString("").trim())) ||
			("".equals(doc.ds("IDE").ds("REG").de("NBR").getString("").trim())))
			return;
		
		// Middle event to get the keys.
		TransactionEvent te = doc.applyMiddleEvent(3025, doc);
		// A null result means the middle event produced nothing, so there is nothing to show.
		DataSet dest = te.getResult();
		// No result.
		if (dest == null)
			return;
		// Returned content (should be SAD keys).
		DocumentRead_Item item = (DocumentRead_Item)dest.getContent();
		if (item == null)
			return; // no item in DataSet
		// Nested DataSet for start operation event params.
		DataSet keys = item.getDataSet();
		// no keyset: the SAD does not exist.
		if (keys == null) {
			// The item exists but carries no key set, so the requested SAD was not found.
			KOptionPane.showMessageDialog(DesktopMain.sharedInstance(), lng("SAD does not exist"));
			return;
		}
		
		// Event to display the remote SAD.
		StartOperationEvent evt = new StartOperationEvent("un.asybrk B_asysad",doc,"View",keys.ds("keys"));
		doc.fire(evt);
	}
	
	public static String lng(String property)
	{
		return IntlObj.createMessage("un.asyaim", property);
	}

}
