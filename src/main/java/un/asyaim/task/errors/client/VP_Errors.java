/*
 * Lays out a page that shows one logged task error and binds its six fields to D_Errors elements.
 * Operation, status, SAD, instance ID and date sit in the Error box, and the message goes in a
 * large memo in the Message box. The constructor and intermediateReinit both call
 * initVisualControlsI18n.
 */
package un.asyaim.task.errors.client;

import so.i18n.IntlObj;
import so.kernel.client.elf.ElfField;

import un.adtcommons.client.visual.AWVisualTemplate;
import un.asyaim.task.errors.D_Errors;

public class VP_Errors extends AWVisualTemplate {
   private static final long serialVersionUID = 5408376111939313602L;

   private transient ElfField Fld_ope = elfFieldPool.getElfField();

   private transient ElfField Fld_SAD = elfFieldPool.getElfField();

   private transient ElfField Fld_ID = elfFieldPool.getElfField();

   private transient ElfField Fld_sts = elfFieldPool.getElfField();

   private transient ElfField Fld_msg = elfFieldPool.getElfField();

   private transient ElfField Fld_date = elfFieldPool.getElfField();

   public VP_Errors() {

      super("asyaim", 1024, 768);

      initVisualControlsI18n();
   }

   public void initVisualControls() {

      addTitleStripeAndFlag(0, 0, 1024, 25, lng("Task Errors Log"));

      int border = 980;
      int C1 = 20;
      int C2 = 180;
      int C3 = 420;
      int height = 20;
      int step = 30;
      // Rows advance by step, landing at y 80, 110 and 140 inside the Error box, which starts at y
      // 50 and is 140 high, ending at 190.
      int infoY = 50, padding = 20;

      addTitledBorder(C1 - 10, infoY, border, 140, lng("Error "));

      infoY += step;
      add(C1, infoY, 150, height, lng("Operation"));
      add(C2, infoY, 150, height, Fld_ope, lng("Operation"));

      add(C3, infoY, 100, height, lng("Status"));
      add(C3 + 120, infoY, 150, height, Fld_sts, lng("Status"));

      infoY += step;
      add(C1, infoY, 150, height, lng("SAD"));
      add(C2, infoY, 150, height, Fld_SAD, lng("SAD"));

      add(C3, infoY, 150, height, lng("Instance ID"));
      add(C3 + 120, infoY, 150, height, Fld_ID, lng("Instance ID"));

      infoY += step;
      add(C1, infoY, 150, height, lng("Date"));
      add(C2, infoY, 150, height, Fld_date, lng("Date"));

      // An absolute y of 200 (150 + 30 + 20) starts the Message box 10 pixels below the Error box.
      // The 900x100 message field at y 220 ends at 320, inside the box's bottom at 340.
      infoY = 150 + step + padding;
      addTitledBorder(C1 - 10, infoY, border, 140, lng("Message "));

      infoY += padding;
      add(C1, infoY, 900, 100, Fld_msg, lng("Error message"));
   }

   @Override
   public void initFacets() {
      D_Errors doc = (D_Errors) getDocument();
      // OPE is read from the keys sub-dataset; the other elements are top-level, and DAT is shown
      // as date with time.
      addFacetText(Fld_ope, doc.ds("keys").de("OPE"), "X200");
      addFacetText(Fld_SAD, doc.de("SAD"), "X200");
      addFacetText(Fld_ID, doc.de("INS"), "X200");
      addFacetText(Fld_sts, doc.de("STS"), "X200");
      addFacetMemo(Fld_msg, doc.de("MSG"), "X90*2*88");
      addFacetDate(Fld_date, doc.de("DAT"), "Date_with_Time");
   }

   /**
    * No page rules, so unlike the configuration page, no field is disabled here.
    */
   public void initRules() {}

   public void intermediateReinit() {
      initVisualControlsI18n();
   }

   private static String lng(String property) {
      return IntlObj.createMessage("un.asyaim", property);
   }

}
