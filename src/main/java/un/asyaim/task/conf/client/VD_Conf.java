package un.asyaim.task.conf.client;

import so.i18n.IntlObj;

import un.adtcommons.client.visual.KVisualDocument;

/**
 * Visual document whose title and single form both come from the "un.asyaim" message bundle.
 */
public class VD_Conf extends KVisualDocument {
   private static final long serialVersionUID = -2236701686709159087L;

   public VD_Conf() {
      super();
      // The title is resolved once, in the constructor, with the locale current at construction
      // time.
      setTitle(lng("Configuration"));
   }

   /**
    * Only one form is added; it holds the configuration page.
    */
   protected void initializeForms() {
      addForm(new VF_Conf());
   }

   /**
    * I18n function. <br>
    * To get a document message for the given property key: calls <code>IntlObj.createMessage("un.asyaim", property)</code> method.
    *
    * @param property the message key
    * @return String
    * @see IntlObj#createMessage(String, String)
    */
   private static String lng(String property) {
      return IntlObj.createMessage("un.asyaim", property);
   }

}
