package un.asyaim.sad.predict.client;

import so.i18n.IntlObj;
import so.kernel.client.VisualForm;

/**
 * SAD Predict Form.
 * 
 */
public class VF_Predict extends VisualForm {
	
	/** SUID - version: 1 */
	private static final long serialVersionUID = 1L;

	/**
	 * Standard constructor, with form name.
	 */
	public VF_Predict() {
		// The form name is localised through the same bundle as the page and view.
		super(lng("Predict"));
	}

	public void initializePages() {

		VP_Predict vp_Pr = new VP_Predict();
		
		// add pages
		addPage(vp_Pr);
	}
	
// internal	
	private static String lng(String property) {
		return IntlObj.createMessage("un.asyaim", property);
	}	

}
