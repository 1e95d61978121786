/*
 * Form titled with the localized "S.A.D." caption, whose initializePages adds one VP_sadDoc page.
 */
package un.asyaim.sad.client;

import so.i18n.IntlObj;
import so.kernel.client.VisualForm;

public class VF_sadDoc extends VisualForm {
	private static final long serialVersionUID = 1L;

	public VF_sadDoc()
	{
		super (lng("S.A.D."));
	}
	
	public void initializePages()
	{
		VP_sadDoc vpSAD = new VP_sadDoc();
		addPage(vpSAD);
	}
	
	private static String lng (String s) {
		return IntlObj.createMessage("un.asyaim",s);
	}
}
