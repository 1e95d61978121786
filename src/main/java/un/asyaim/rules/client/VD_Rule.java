package un.asyaim.rules.client;

import so.i18n.IntlObj;
import so.kernel.client.Zoomable;

import un.adtcommons.client.visual.KVisualDocument;

/**
 * Rule container document.
 * 
 */
public class VD_Rule extends KVisualDocument implements Zoomable
{
   private static final long serialVersionUID = 1L;

   /**
    * Default constructor
    */
   public VD_Rule()
   {
      super();
      // The title comes from the "Rule" key, so it follows the active language.
      setTitle(lng("Rule"));
   }

   /**
    * Initialize forms
    */
   protected void initializeForms()
   {
      // This document always has exactly one form.
      VF_Rule vf_rul = new VF_Rule();
      addForm(vf_rul);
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
      // Every label here is looked up in the "un.asyaim" message bundle, so the key passed in must
      // exist there.
      return IntlObj.createMessage("un.asyaim", property);
   }
}
