package un.asyaim.rules.client;

import so.i18n.IntlObj;
import so.kernel.client.elf.ElfField;

import un.adtcommons.client.visual.AWVisualTemplate;
import un.adtcommons.client.visual.DHMMapManager;
import un.asyaim.rules.D_Rule;
import un.asyaim.sad.C_sadDoc;

/**
 * Customs Declaration
 */
public class VP_Rule extends AWVisualTemplate
{
   private static final long serialVersionUID = 1L;

   // local shortcut definition
   private transient ElfField Fcx_1a = elfFieldPool.getElfField(); // Type of Declaration
   private transient ElfField Fld_1b = elfFieldPool.getElfField(); // Procedure
   private transient ElfField Fld_2a = elfFieldPool.getElfField(); // Exporter Code.
   private transient ElfField Ftx_2b = elfFieldPool.getElfField(); // Exporter Name & Address.
   private transient ElfField Fld_Af = elfFieldPool.getElfField(); // Registration Date   
   private transient ElfField Fcx_10 = elfFieldPool.getElfField(); // Country of Destination / Provenance
   private transient ElfField Fcx_Aa = elfFieldPool.getElfField(); // Customs Clearance Office Code
   private transient ElfField Fld_7a = elfFieldPool.getElfField(); // Year
   private transient ElfField Fld_Ad = elfFieldPool.getElfField(); // Registration Serial
   private transient ElfField Fld_Ae = elfFieldPool.getElfField(); // Registration Number
   private transient ElfField Fld_8a = elfFieldPool.getElfField(); // Consignee Code.
   private transient ElfField Ftx_8b = elfFieldPool.getElfField(); // Consignee Name & Address.
   private transient ElfField Fld_14a = elfFieldPool.getElfField(); // Declarant Code.
   private transient ElfField Ftx_14b = elfFieldPool.getElfField(); // Declarant Name & Address.
   private transient ElfField Fcx_11 = elfFieldPool.getElfField(); // Trading Country
   private transient ElfField Fld_33a = elfFieldPool.getElfField(); // Harmonized System Commodity Code
   private transient ElfField Ftx_31j = elfFieldPool.getElfField(); // Description of Goods.
   private transient ElfField Fcx_34a = elfFieldPool.getElfField(); // Country of Origin Code
   private transient ElfField Fcx_37a = elfFieldPool.getElfField(); // Procedure code
   private transient ElfField Fcx_37b = elfFieldPool.getElfField(); // Procedure national code
   //
   private transient ElfField Cbx_frd = elfFieldPool.getElfField(); // FRD flag
   //
   /**
    * Constructor
    * 
    */
   public VP_Rule()
   {
      // The page is 1024 by 900. The title stripe and the 980-wide borders are sized to fit this
      // width.
      super("asyaim.sad", 1024, 900);
      // Labels are built here and again in intermediateReinit, so a language change can redraw
      // them.
      initVisualControlsI18n();
   }

   /**
    * Method which is called to set up the form controls and to put them on the screen
    */
   public void initVisualControls()
   {
      // Column offsets below are given as C3/C4 minus 100 to pull the right-hand block left of
      // those columns. For example, C4 - 100 puts the customs office field at x = 570.
      int border = 980;
      int C1 = 20;
      int C2 = 150;
      int C3 = 520;
      int C4 = 670;
      int height = 20;
      int step = 30;
      int infoY = 50;
      int padding = 20;
      // Title stripe across the top of the page
      addTitleStripeAndFlag(0, 0, 1024, 25, lng("SAD"));

      // The general block starts at y = 50 and is 140 high, so it ends at 190. The exporter block
      // is placed right after it.
      addTitledBorder(C1 - 10, infoY, border, 140, lng("General Information"));
      // Declarant info
      infoY = infoY + step;
      add(C1, infoY, 150, height, lng("14 Declarant"));
      add(C3 - 100, infoY, 150, height, lng("Type of Declaration"));
      add(C3 + 50, infoY, 30, height, Fcx_1a, lng("Type of Declaration")); // Type of Declaration.
      add(C3 + 90, infoY, 20, 18, Fld_1b, lng("Declaration General Procedure code")); //Procedure
      infoY = infoY + step;
      add(C1, infoY, 370, height, Fld_14a, lng("Declarant - code")); // Declarant Code.
      add(C3 - 100, infoY, 150, height, lng("Declaration"));
      add(C4 - 100, infoY, 70, height, Fcx_Aa, lng("Customs clearance office - code")); // Customs Clearance Office Code
      // C4 + 75 - 100 = 645 leaves 5 pixels after the 70-wide office code at 570. The following
      // offsets chain in the same way, for example 695 after the 45-wide year.
      add(C4 + 75 - 100, infoY, 45, height, Fld_7a, lng("User reference - year")); // Year
      add(C4 + 125 - 100, infoY, 15, height, Fld_Ad, lng("Registration serial")); // Registration Serial
      add(C4 + 155 - 100, infoY, 100, height, Fld_Ae, lng("Registration number")); // Registration Number
      add(C4 + 260 - 100, infoY, 120, height, Fld_Af, lng("Registration date")); // Registration Date
      infoY = infoY + step;
      // Name and address fields are 40 high, more than one row but less than two. Each block keeps
      // its trailing gap through the fixed start of the next block.
      add(C1, infoY, 370, 40, Ftx_14b, lng("Declarant - name & address")); // Declarant Name & Address.
      add(C3 - 100, infoY, 220, height, lng("Country destination/provenance"));
      add(C4 + 75 - 100, infoY, 30, height, Fcx_10, lng("Country destination/provenance")); // Country of Destination / Provenance
      add(C4 + 155 - 100, infoY, 100, height, lng("Trading country"));
      add(C4 + 260 - 100, infoY, 30, height, Fcx_11, lng("Trading country")); // Trading Country.

      // Exporter & Consignee Info
      int exportY = 150 + step + padding;
      addTitledBorder(C1 - 10, exportY, 480, 100, lng("2 Exporter "));
      addTitledBorder(C3 - 10, exportY, 480, 100, lng("8 Consignee"));
      exportY = exportY + padding;
      add(C1, exportY, 370, height, Fld_2a, lng("Exporter - code")); // Exporter Code
      add(C3, exportY, 435, height, Fld_8a, lng("Consignee - code")); // Consignee Code
      exportY = exportY + step;
      add(C1, exportY, 370, 40, Ftx_2b, lng("Exporter - name & address")); // Exporter Name & Address
      add(C3, exportY, 435, 40, Ftx_8b, lng("Consignee - name & address")); // Consignee Name & Address

      // First item
      int itemY = 260 + step + padding;
      addTitledBorder(C1 - 10, itemY, border, 100, lng("32 Item"));
      itemY = itemY + padding;
      add(C1, itemY, 100, height, lng("HSC code"));
      add(C2 + 120, itemY, 120, height, Fld_33a, lng("Harmonized system commodity code")); // Harmonized System Commodity Code.
      add(C3 - 100, itemY, 100, height, lng("37 PROCEDURE"));
      add(C4 - 100, itemY, 70, height, Fcx_37a, lng("Extended code")); // Procedure code
      add(C4 + 75 - 100, itemY, 70, height, Fcx_37b, lng("National code")); // Procedure national code
      itemY = itemY + step;
      add(C1, itemY, 370, 40, Ftx_31j, lng("Description of goods")); // Description of Goods.
      add(C3 - 100, itemY, 150, height, lng("34 Cty. orig. Code"));
      add(C4 - 100, itemY, 40, height, Fcx_34a, lng("34 Cty. orig. Code")); // Country of Origin Code
      
      // Target
      int validationY = 380 + step + padding;
      addTitledBorder(C1-10, validationY, border, 100, lng("Target"));
      validationY = validationY + padding;
      add(C1, validationY, 100, height, lng("Fraud"));
      add(C1 + 120, validationY, 220, height, Cbx_frd, lng("Yes"));
   }

   /**
    * Assign visual controls to document fields
    */
   @Override
   public void initFacets()
   {
      super.initFacets();

      D_Rule doc = (D_Rule) getDocument();

      // The FRD flag gets false as its original content when it is still null, so the fraud
      // checkbox starts unticked and the default does not count as a user change.
      if (doc.ds("SAD").de("FRD").getContent() == null)
      {
         doc.ds("SAD").de("FRD").tryToSetOriginalContent(false);
      }

      // With USE_REF, country and customs office fields get lookup models over the UN_CTY_TAB and
      // UN_CUO_TAB tables. Otherwise every field is plain text and these lookups are not added.
      if (C_sadDoc.USE_REF)
      {
         // declaration
         addFacetText(Fld_14a, ds("DEC").de("COD"), "X200"); // Declarant Code.
         addFacetMemo(Ftx_14b, ds("DEC").de("NAM"), "DecFulAdr"); // Declarant Name & Address.
         // identification
         addFacetText(Fcx_1a, ds("IDE").ds("TYP").de("SAD"), "X50"); // Type of Declaration
         addFacetText(Fld_1b, ds("IDE").ds("TYP").de("PRC"), "N1"); // Procedure
         // exporter & consignee
         addFacetTextHistory(Fld_2a, ds("CMP").ds("EXP").de("COD"), "CmpCod", "history_2a"); // Exporter Code
         addFacetMemo(Ftx_2b, ds("CMP").ds("EXP").de("NAM"), "CmpFulAdr"); // Exporter Name & Address.
         addFacetText(Fld_8a, ds("CMP").ds("CON").de("COD"), "X200"); // Consignee Code.
         addFacetMemo(Ftx_8b, ds("CMP").ds("CON").de("NAM"), "CmpFulAdr"); // Consignee Name & Address.
         addFacetText(Fcx_10, ds("GEN").ds("CTY").de("FLT"), "X35"); // Country of Destination / Provenance
         // The same field gets a text facet and a lookup facet. The text facet keeps the X35
         // format while the lookup supplies code and name choices.
         addFacetHistorize(Fcx_10, ds("GEN").ds("CTY").de("FLT"), DHMMapManager.getModel(doc, "UN_CTY_TAB", 0),
               "CTY_CODNAM");
         // Trading country is bound only through the lookup here. The other branch uses a plain
         // X35 text facet for it.
         addFacetHistorize(Fcx_11, ds("GEN").ds("CTY").de("TRD"), DHMMapManager.getModel(doc, "UN_CTY_TAB", 0),
               "CTY_CODNAM"); // Trading Country.
         addFacetDate(Fld_Af, ds("IDE").ds("REG").de("DAT"), "Date"); // Registration date
         addFacetText(Fcx_Aa, ds("IDE").ds("CUO").de("COD"), "X11"); // Customs Clearance Office Code
         addFacetHistorize(Fcx_Aa, ds("IDE").ds("CUO").de("COD"), DHMMapManager.getModel(doc, "UN_CUO_TAB", 0),
               "CUO_CODNAM");

         addFacetText(Fld_7a, ds("DEC").ds("REF").de("YER"), "N4"); // Year
         addFacetText(Fld_Ad, ds("IDE").ds("REG").de("SER"), "UN1"); // Registration Serial
         addFacetText(Fld_Ae, ds("IDE").ds("REG").de("NBR"), "X11"); // Registration Number
         addFacetText(Fld_33a, ds("TAR").ds("HSC").de("NB1"), "HS_Code"); // Harmonized System Commodity Code
         // Country of origin has no text facet in this branch, only the lookup.
         addFacetHistorize(Fcx_34a, ds("GDS").ds("ORG").de("CTY"), DHMMapManager.getModel(doc, "UN_CTY_TAB", 0),
               "CTY_CODNAM");

         addFacetText(Fcx_37a, ds("TAR").ds("PRC").de("EXT"), "X35"); // Procedure extended code
         addFacetText(Fcx_37b, ds("TAR").ds("PRC").de("NAT"), "X35"); // Procedure national code
      }
      else
      {
         // declaration
         addFacetText(Fld_14a, ds("DEC").de("COD"), "X200"); // Declarant Code.
         addFacetMemo(Ftx_14b, ds("DEC").de("NAM"), "DecFulAdr"); // Declarant Name & Address.
         // identification
         addFacetText(Fcx_1a, ds("IDE").ds("TYP").de("SAD"), "X50"); // Type of Declaration
         addFacetText(Fld_1b, ds("IDE").ds("TYP").de("PRC"), "N1"); // Procedure
         // exporter & consignee
         addFacetTextHistory(Fld_2a, ds("CMP").ds("EXP").de("COD"), "CmpCod", "history_2a"); // Exporter Code
         addFacetMemo(Ftx_2b, ds("CMP").ds("EXP").de("NAM"), "CmpFulAdr"); // Exporter Name & Address.
         addFacetText(Fld_8a, ds("CMP").ds("CON").de("COD"), "X200"); // Consignee Code.
         addFacetMemo(Ftx_8b, ds("CMP").ds("CON").de("NAM"), "CmpFulAdr"); // Consignee Name & Address.
         addFacetText(Fcx_10, ds("GEN").ds("CTY").de("FLT"), "X35"); // Country of Destination / Provenance
         addFacetText(Fcx_11, ds("GEN").ds("CTY").de("TRD"), "X35"); // Trading Country.
         addFacetDate(Fld_Af, ds("IDE").ds("REG").de("DAT"), "Date"); // Registration date
         addFacetText(Fcx_Aa, ds("IDE").ds("CUO").de("COD"), "X11"); // Customs Clearance Office Code
         addFacetText(Fld_7a, ds("DEC").ds("REF").de("YER"), "N4"); // Year
         addFacetText(Fld_Ad, ds("IDE").ds("REG").de("SER"), "UN1"); // Registration Serial
         addFacetText(Fld_Ae, ds("IDE").ds("REG").de("NBR"), "X11"); // Registration Number
         addFacetText(Fld_33a, ds("TAR").ds("HSC").de("NB1"), "HS_Code"); // Harmonized System Commodity Code
         addFacetText(Fcx_34a, ds("GDS").ds("ORG").de("CTY"), "X35");
         addFacetText(Fcx_37a, ds("TAR").ds("PRC").de("EXT"), "X35"); // Procedure extended code
         addFacetText(Fcx_37b, ds("TAR").ds("PRC").de("NAT"), "X35"); // Procedure national code
      }
      // These bindings sit outside both branches, so the goods description and the fraud flag are
      // bound in either mode. The fraud flag relies on the null default set above.
      addFacetMemo(Ftx_31j, ds("GDS").de("DSC")); // Description of Goods.
      addFacetCheckBox(Cbx_frd, ds("SAD").de("FRD")); // fraud check
   }

   /**
    * Initialize rules for UI.
    */
   public void initRules()
   {
   }

   /**
    * Reinitialize internationalized visual controls.
    */
   public void intermediateReinit()
   {
      // This rebuilds the labels in the current language and leaves the facet bindings as they
      // are.
      initVisualControlsI18n();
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
