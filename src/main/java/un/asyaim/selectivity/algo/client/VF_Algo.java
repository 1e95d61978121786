/*
 * Form titled with the localized "Config" text that holds a single page of algorithm settings.
 */
package un.asyaim.selectivity.algo.client;

import so.i18n.IntlObj;
import so.kernel.client.VisualForm;

public class VF_Algo extends VisualForm {

	private static final long serialVersionUID = 1135591718929360139L;


	public VF_Algo() {
		super(lng("Config"));
	}

	@Override
	protected void initializePages() {
		addPage(new VP_Algo());

	}
	
	/**
	 * Looks up the given key in the "un.asyaim" message bundle.
	 */
	public static String lng(String property){
		return IntlObj.createMessage("un.asyaim",property);
	}
}
