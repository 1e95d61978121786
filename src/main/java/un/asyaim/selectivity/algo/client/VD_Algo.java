/*
 * Visual document for the algorithm configuration, built from a single form.
 */
package un.asyaim.selectivity.algo.client;

import un.adtcommons.client.visual.KVisualDocument;

public class VD_Algo extends KVisualDocument{

	private static final long serialVersionUID = 1773011568821096020L;

	@Override
	protected void initializeForms() {
		addForm(new VF_Algo());
	}	
}
