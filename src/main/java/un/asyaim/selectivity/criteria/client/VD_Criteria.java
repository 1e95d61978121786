/*
 * Visual document for criteria editing whose only form, VF_Criteria, is added when forms are
 * initialized.
 */
package un.asyaim.selectivity.criteria.client;

import un.adtcommons.client.visual.KVisualDocument;

public class VD_Criteria extends KVisualDocument
{
    private static final long serialVersionUID = 1L;

    protected void initializeForms()
    {
        addForm( new VF_Criteria() );
    }

}
