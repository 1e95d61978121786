/*
 * Builds the Predict visual document. The constructor sets a localized title, and initializeForms
 * adds a single VF_Predict form. Labels come from the un.asyaim message bundle.
 */
package un.asyaim.sad.predict.client;

import so.i18n.IntlObj;
import so.kernel.client.Zoomable;

import un.adtcommons.client.visual.KVisualDocument;

/**
 * Predict SAD document.
 * 
 */
public class VD_Predict extends KVisualDocument implements Zoomable {
	
	/** SUID - version: 1 */
	private static final long serialVersionUID = 1L;
	
	public VD_Predict() {
		super();
		setTitle(lng("Predict"));
	}

	protected void initializeForms() {
		VF_Predict vf_Pr = new VF_Predict();

		addForm(vf_Pr);
		
	}
	
// internal
	private static String lng(String property) {
		return IntlObj.createMessage("un.asyaim", property);
	}

}
