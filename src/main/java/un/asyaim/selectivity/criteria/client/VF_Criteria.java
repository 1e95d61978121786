/*
 * Form of the criteria visual document, titled with the localized "Criteria" text and holding a
 * single VP_Criteria page.
 */
package un.asyaim.selectivity.criteria.client;

import so.i18n.IntlObj;
import so.kernel.client.VisualForm;

public class VF_Criteria extends VisualForm
{
    private static final long serialVersionUID = 1914910028444718582L;

    public VF_Criteria()
    {
        super(lng("Criteria"));
    }

    protected void initializePages()
    {
        addPage(new VP_Criteria());
    }

    /**
     * Resolves the given key against the un.asyaim message bundle.
     */
    public static String lng( String property )
    {
        return IntlObj.createMessage( "un.asyaim", property );
    }
}
