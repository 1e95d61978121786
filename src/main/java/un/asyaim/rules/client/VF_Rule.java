package un.asyaim.rules.client;

import so.i18n.IntlObj;
import so.kernel.client.VisualForm;

/**
 * Rule form
 */
public class VF_Rule extends VisualForm
{
   private static final long serialVersionUID = 1L;

   /**
    * Constructor
    * 
    */
   public VF_Rule()
   {
      // The form caption is the localized "Rule" key from the same bundle as the document title.
      super(lng("Rule"));
   }

   /**
    * Initialize pages
    */
   public void initializePages()
   {
      VP_Rule vp_rul = new VP_Rule();
      // The form always holds exactly this one page.
      addPage(vp_rul);
   }

   /**
    * Construct message from internationalized
    * properties describing one value.
    * 
    * @param property name of property
    * @return message
    */
   private static String lng(String property)
   {
      return IntlObj.createMessage("un.asyaim", property);
   }
}
