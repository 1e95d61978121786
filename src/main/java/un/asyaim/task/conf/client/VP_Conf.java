/*
 * Lays out the configuration page on a 1024x768 template and binds its controls to the D_Conf
 * document. The constructor and intermediateReinit both call initVisualControlsI18n. initFacets
 * ties each pooled field to a document element with a display format. initRules then disables the
 * two execution fields, so they only show the stored last ID and last execution time.
 */
package un.asyaim.task.conf.client;

import so.i18n.IntlObj;
import so.kernel.client.elf.ElfField;

import un.adtcommons.client.visual.AWVisualTemplate;
import un.asyaim.task.conf.D_Conf;

public class VP_Conf extends AWVisualTemplate {
   private static final long serialVersionUID = 174969570465941155L;

   /**
    * Each field is taken from elfFieldPool when the page is constructed and is transient, so it is
    * not serialized with the page.
    */
   private transient ElfField Fld_ope = elfFieldPool.getElfField();

   private transient ElfField Fld_strDate = elfFieldPool.getElfField();

   private transient ElfField Fld_ign = elfFieldPool.getElfField();

   private transient ElfField Fld_err = elfFieldPool.getElfField();

   private transient ElfField Fld_listSize = elfFieldPool.getElfField();

   private transient ElfField Cbx_ebl = elfFieldPool.getElfField();

   private transient ElfField Fld_lstID = elfFieldPool.getElfField();

   private transient ElfField Fld_lstExec = elfFieldPool.getElfField();

   public VP_Conf() {

      // Module name "asyaim" and a 1024x768 page, the same width as the title stripe drawn in
      // initVisualControls.
      super("asyaim", 1024, 768);

      initVisualControlsI18n();
   }

   public void initVisualControls() {

      addTitleStripeAndFlag(0, 0, 1024, 25, lng("Configuration"));

      // C1 to C4 are x offsets of the label and field columns. Each row adds step (30) to infoY,
      // so the Task rows fall at y 80, 110 and 140.
      int border = 980;
      int C1 = 20;
      int C2 = 180;
      int C3 = 420;
      int C4 = 670;
      int height = 20;
      int step = 30;
      int infoY = 50, padding = 20;

      // The Task box starts at x 10 (C1 - 10) and y 50 and is 140 high, so it ends at y 190.
      addTitledBorder(C1 - 10, infoY, border, 140, lng("Task "));

      infoY += step;
      add(C1, infoY, 150, height, lng("Name"));
      add(C2, infoY, 150, height, Fld_ope, lng("Task name"));

      add(C3, infoY, 100, height, lng("Enable"));
      // Placed 120 past C3, the checkbox lines up with the retry field on the row below.
      add(C3 + 120, infoY, 30, height, Cbx_ebl);

      add(C4, infoY, 80, height, lng("List size"));
      add(C4 + 80, infoY, 50, height, Fld_listSize, lng("number of trx by execution"));

      infoY += step;
      add(C1, infoY, 150, height, lng("Selection start date"));
      add(C2, infoY, 150, height, Fld_strDate, lng("Selection start date"));

      add(C3, infoY, 150, height, lng("Retrying number"));
      add(C3 + 120, infoY, 40, height, Fld_err, lng("in case of error, number of retrying"));

      infoY += step;
      add(C1, infoY, 150, height, lng("Ignore SAD IDs"));
      add(C2, infoY, 200, height, Fld_ign, lng("Ignore IDs (separate IDs by a comma ', )"));

      // Only 20 is added here, so the separator hint sits at y 160, just under the ignore field
      // and still inside the Task box.
      infoY += 20;
      add(C1, infoY, 250, height, lng("(separated by a comma ',')"));

      // Reset to an absolute y of 200 (150 + 30 + 20) instead of continuing from 160. This puts
      // the Execution box 10 pixels below the Task box's bottom at 190; its two rows land at 220
      // and 250.
      infoY = 150 + step + padding;
      addTitledBorder(C1 - 10, infoY, border, 90, lng("Execution "));

      infoY += padding;
      add(C1, infoY, 150, height, lng("Last ID"));
      add(C2, infoY, 150, height, Fld_lstID, lng("Last ID"));

      infoY += step;
      add(C1, infoY, 150, height, lng("Last execution"));
      add(C2, infoY, 150, height, Fld_lstExec, lng("Last execution time"));

   }

   @Override
   public void initFacets() {
      // OPE, DAT, NUM, EBL, SAD and the second DAT are read through named sub-datasets (keys, SRT,
      // LIS, OPR, LST). IGN and ERR are top-level elements of the document.
      D_Conf doc = (D_Conf) getDocument();
      addFacetText(Fld_ope, doc.ds("keys").de("OPE"), "X200");
      addFacetDate(Fld_strDate, doc.ds("SRT").de("DAT"), "Date");
      addFacetText(Fld_ign, doc.de("IGN"), "X200");
      addFacetText(Fld_err, doc.de("ERR"), "N1");
      addFacetText(Fld_listSize, doc.ds("LIS").de("NUM"), "N4");
      addFacetCheckBox(Cbx_ebl, doc.ds("OPR").de("EBL"));
      addFacetText(Fld_lstID, doc.ds("LST").de("SAD"), "X200");
      addFacetDate(Fld_lstExec, doc.ds("LST").de("DAT"), "Date_with_Time");
   }

   /**
    * Disabled because these two fields only display the LST values bound in initFacets.
    */
   public void initRules() {
      Fld_lstID.setEnabled(false);
      Fld_lstExec.setEnabled(false);
   }

   /**
    * Reruns the same initVisualControlsI18n call that the constructor makes.
    */
   public void intermediateReinit() {
      initVisualControlsI18n();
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
