/*
 * Visual SAD document window: the constructor sets its localized title, and initializeForms adds
 * the single VF_sadDoc form that supplies the page.
 */
package un.asyaim.sad.client;

import so.i18n.IntlObj;
import so.kernel.client.Zoomable;

import un.adtcommons.client.visual.KVisualDocument;

public class VD_sadDoc extends KVisualDocument implements Zoomable {
	private static final long serialVersionUID = 1L;

	public VD_sadDoc() {
		super();
		setTitle(lng("S.A.D."));
	}

	protected void initializeForms()
	{
		VF_sadDoc vf_SAD = new VF_sadDoc();
		addForm(vf_SAD);
	}

	private static String lng (String s) {
		return IntlObj.createMessage("un.asyaim",s);
	}
}
