/*
 * Visual document for models, with two forms added in order: the model editor, then its summary.
 */
package un.asyaim.selectivity.mdl.client;

import un.adtcommons.client.visual.KVisualDocument;

public class VD_Mdl
	extends KVisualDocument
	{
		private static final long serialVersionUID = 4755179502836368243L;

		protected void initializeForms()
			{
			addForm(new VF_Mdl()) ;
			addForm(new VF_MdlSum()) ;
			}
	}
