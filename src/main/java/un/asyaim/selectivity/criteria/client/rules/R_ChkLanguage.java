/*
 * Rule that, when fired, writes the language code of the visual document's locale into the LNG
 * element of the data document. It then records that value as the element's original content.
 */
package un.asyaim.selectivity.criteria.client.rules;

import so.kernel.core.KernelEvent;
import so.kernel.core.Rule;

import un.asyaim.selectivity.criteria.D_Criteria;
import un.asyaim.selectivity.criteria.client.VD_Criteria;

public class R_ChkLanguage extends Rule
{
    private VD_Criteria vd = null;
    private D_Criteria doc = null;

    public R_ChkLanguage( VD_Criteria vd, D_Criteria doc )
    {
        this.vd=vd;
        this.doc=doc;
    }

    public void apply( KernelEvent e )
    {
        doc.de( "LNG" ).tryToSetContent( vd.getLocale().getLanguage() );
        doc.de( "LNG" ).changeOriginalContent();
    }
}
