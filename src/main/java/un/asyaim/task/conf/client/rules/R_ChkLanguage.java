/*
 * On GUI document init, sets the document's LNG element to the language code of the visual
 * document's locale. It then calls changeOriginalContent so that this default becomes the
 * element's original content.
 */
package un.asyaim.task.conf.client.rules;

import so.kernel.core.KernelEvent;
import so.kernel.core.Rule;

import un.asyaim.task.conf.D_Conf;
import un.asyaim.task.conf.client.VD_Conf;

public class R_ChkLanguage extends Rule {

   private VD_Conf vd;

   private D_Conf doc;

   public R_ChkLanguage(VD_Conf vd, D_Conf doc) {
      this.vd = vd;
      this.doc = doc;
   }

   public void apply(KernelEvent e) {
      // Default initialization of LNG field according to VD locale :
      doc.de("LNG").tryToSetContent(vd.getLocale().getLanguage());
      doc.de("LNG").changeOriginalContent();
   }
}
