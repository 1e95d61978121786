package un.asyaim.task.conf.client;

import so.i18n.IntlObj;
import so.kernel.client.VisualForm;

/**
 * Form wrapping the single configuration page.
 */
public class VF_Conf extends VisualForm {
   private static final long serialVersionUID = 1L;

   public VF_Conf() {
      super(lng("Configuration"));
   }

   /**
    * Only one page is added, so the tab strip is hidden via isTabbedPaneAlwaysVisible.
    */
   public void initializePages() {
      VP_Conf conf = new VP_Conf();

      addPage(conf);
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

   /**
    * Returning false keeps the tab strip hidden while the form has a single page.
    */
   public boolean isTabbedPaneAlwaysVisible() {
      return false;
   }

}
