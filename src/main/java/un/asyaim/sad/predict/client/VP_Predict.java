/*
 * Lays out the Predict page as titled boxes: model, declarant, general information, exporter,
 * consignee and item. initFacets binds each pooled ElfField to a SAD data element. When
 * C_sadDoc.USE_REF is set, several fields use historize facets backed by reference-table models
 * from DHMMapManager; otherwise they use plain text facets. initRules then disables the fields
 * whose content is filled automatically.
 */
package un.asyaim.sad.predict.client;

import so.i18n.IntlObj;
import so.kernel.client.elf.ElfField;

import un.adtcommons.client.visual.AWVisualTemplate;
import un.adtcommons.client.visual.DHMMapManager;
import un.asyaim.sad.C_sadDoc;
import un.asyaim.sad.D_sadDoc;

/**
 * Predict SAD Page.
 *
 */
public class VP_Predict extends AWVisualTemplate {
	
	/** SUID - version: 1 */
	private static final long serialVersionUID = 1L;

	// Facets - controls.
// Declaration Header.
	private transient ElfField Fcx_Aa = elfFieldPool.getElfField(); // Customs clearance office - code
	private transient ElfField Fcx_Ab = elfFieldPool.getElfField(); // Customs clearance office - name
	private transient ElfField Fld_2a = elfFieldPool.getElfField(); // Exporter - code
	private transient ElfField Ftx_2b = elfFieldPool.getElfField(); // Exporter - name & address
	private transient ElfField Fcx_1a = elfFieldPool.getElfField();  // Type of Declaration -code 
	private transient ElfField Fld_1b = elfFieldPool.getElfField();  // PROCEDURE (1/3) - code 
	private transient ElfField Fld_8a = elfFieldPool.getElfField(); // Consignee - code
	private transient ElfField Ftx_8b = elfFieldPool.getElfField(); // Consignee - name & address
	private transient ElfField Fcx_10 = elfFieldPool.getElfField(); // Country destination/provenance
	private transient ElfField Fcx_11 = elfFieldPool.getElfField(); // Trading country
	// Declarant - 14a & 14b.
	private transient ElfField Fld_14a  = elfFieldPool.getElfField(); // Declarant - code
	private transient ElfField Ftx_14b  = elfFieldPool.getElfField(); // Declarant - name & address
	// Item - 33, 34, 37
	private transient ElfField Fld_33a = elfFieldPool.getElfField(); // Harmonized system commodity code
	
	private transient ElfField Fcx_34a = elfFieldPool.getElfField(); // Cty. of origin code	
	private transient ElfField Fcx_37a = elfFieldPool.getElfField(); // Extended code
	private transient ElfField Fcx_37b = elfFieldPool.getElfField(); // National code
	/**
	 * The model code and name are bound to MDL.COD and MDL.DSC in initFacets. The name field is
	 * disabled in initRules.
	 */
	private transient ElfField Fld_MdlCod = elfFieldPool.getElfField(); // Model code
	private transient ElfField Fld_MdlNam = elfFieldPool.getElfField(); // Model name
	
	public VP_Predict() {
		super("asyaim.sad", 1030, 500);
		
		// intermediateReinit calls the same method, so labels can be rebuilt in place.
		initVisualControlsI18n();
	}

	public void initVisualControls() {
		
		addTitleStripeAndFlag(0,0,1024,25, lng("Predict"));
		// model selection
		// guidelines
		int border = 980;
		// C1 to C4 are left x positions. In the left half, labels start at 20 and fields at 150;
		// in the right half, labels start at 520 and fields at 670. border is the width of the
		// full-width boxes.
		int C1 = 20;
		int C2 = 150;
		int C3 = 520;
		int C4 = 670;
		int height = 20;
		int step = 30;
		int padding = 20;
		int mdlY = 50;

		addTitledBorder(C1 - 10, mdlY, border, 50, lng("Model")); 
		// The model row lands at y=70, 20 pixels inside the box that spans y=50 to 100.
		mdlY += step - 10;
		// mdl code
		add(C1, mdlY, 100, height, lng("Code"));
		add(C2, mdlY, 150, height, Fld_MdlCod, lng("Code"));
		// mdl name
		add(C3, mdlY, 100, height, lng("Name"));		
		add(C4, mdlY, 150, height, Fld_MdlNam, lng("Model name"));
		// header			
		int infoY = 70 + step + padding;
		addTitledBorder(C1 - 10, infoY, 480, 100, lng("14 Declarant")); 
		addTitledBorder(C3 - 10, infoY, 480, 100, lng("General Information")); 
		// The first row sits at y=140. The next row, at 170, holds the 40-high memo spanning 170
		// to 210.
		infoY += step - 10;	
		add(C1, infoY, 435, height, Fld_14a, lng("Declarant - code"));
		add(C3, infoY, 150, height, lng("Type of Declaration")); 
		add(C3+150, infoY, 40, height, Fcx_1a, lng("Type of Declaration"));
		add(C3+200, infoY, 20, 18, Fld_1b, lng("Declaration General Procedure code"));			
		infoY += step;		
		add(C1, infoY, 435, 40, Ftx_14b, lng("Declarant - name & address")); 
		// customs office
		add(C3, infoY - 5, 150, height, lng("Customs office")); 
		add(C3 + 150, infoY - 5, 70, height, Fcx_Aa, lng("Customs clearance office - code"));
		add(C3+80+150, infoY - 5, 195, height, Fcx_Ab, lng("Customs clearance office - name"));
		// 170+30-10 = 190, the country row, still inside the box that ends at 220.
		infoY = infoY + step - 10;
		add(C3, infoY, 150, height, lng("Country dest./prov.")); 
		add(C3+150, infoY, 70, height, Fcx_10, lng("Country destination/provenance")); 
		// ctry trading
		add(C3+80+150, infoY, 100, height, lng("Trading country"));
		add(C3+80+275, infoY, 70, 	height, Fcx_11, lng("Trading country"));
		
		// second box layout.
		int exportY = 190 + step + padding;
		addTitledBorder(C1 - 10, exportY, 480, 100, lng("2 Exporter ")); 
		addTitledBorder(C3 - 10, exportY, 480, 100, lng("8 Consignee")); 
		exportY += padding;
		add(C1, exportY, 435, height, Fld_2a, lng("Exporter - code"));
		add(C3, exportY, 435, height, Fld_8a, lng("Consignee - code"));		
		exportY += step;
		add(C1, exportY, 435, 40, Ftx_2b, lng("Exporter - name & address"));
		add(C3, exportY, 435, 40, Ftx_8b, lng("Consignee - name & address"));
		// third box layout.
		int itemY = 300 + step + padding;
		addTitledBorder(C1 - 10, itemY, border, 50, lng("32 Item")); 
		itemY += padding;
		add(C1, itemY, 100, height, lng("HSC code")); 
		add(C2, itemY, 150, height, Fld_33a, lng("Harmonized system commodity code"));		
		// The x positions work out to 380, 500 and 585 for the procedure group and to 750 and 875
		// for the origin country, so everything stays inside the 980-wide box.
		add(C2+230, itemY, 100, height, lng("37 PROCEDURE"));
		add(C2+230+120, itemY, 70, height, Fcx_37a, lng("Extended code"));
		add(C2+230+120+85, itemY, 70, 	height, Fcx_37b, lng("National code"));
		add(C3+80+150, itemY, 120, height, lng("34 Cty. orig. Code"));
		add(C3+80+275, itemY, 70, height, Fcx_34a, lng("34 Cty. orig. Code"));
	}
	
	@Override
	public void initFacets() {
		super.initFacets();

		// The cast assumes the page belongs to a D_sadDoc. If SAD.FRD has no content, it is given
		// original content before any facet is bound.
		D_sadDoc doc = (D_sadDoc) getDocument();
		
		// temporarily set the content, if null. Used in hidden historize.
		if (doc.ds("SAD").de("FRD").getContent() == null)
			doc.ds("SAD").de("FRD").tryToSetOriginalContent(false);	
		
		// model fields
		addFacetText(Fld_MdlCod, ds("MDL").de("COD"), "X20");
		addFacetText(Fld_MdlNam, ds("MDL").de("DSC"), "X20");

		// USE_REF picks the binding style for each group. Without it, plain text facets are used
		// with format codes. With it, fields are tied to reference-table models.
		if (!C_sadDoc.USE_REF) {
			// DEC
			addFacetText(Fld_14a, ds("DEC").de("COD"), "X200");
			addFacetMemo(Ftx_14b, ds("DEC").de("NAM"), "DecFulAdr");
			
			// IDE
			// type of declaration				
			addFacetText(Fcx_1a, ds("IDE").ds("TYP").de("SAD"), "X50");
			// PROCEDURE (1/3)
			addFacetText(Fld_1b, ds("IDE").ds("TYP").de("PRC"), "N1");
			// Customs office - code & name
			addFacetText(Fcx_Aa, ds("IDE").ds("CUO").de("COD"), "X11");
			addFacetText(Fcx_Ab, ds("IDE").ds("CUO").de("NAM"), "X250");			
		} else { 
// in referenced mode, hist. properties are defined in the fields, not in the field data.
			// DEC		
			addFacetText(Fld_14a, ds("DEC").de("COD"), "X200");			
			addFacetMemo(Ftx_14b, ds("DEC").de("NAM"), "DecFulAdr");			
			
			// Fcx_1a and Fld_1b are passed together as the target fields of this multiple-column
			// historize on the UN_MOD_TAB model.
			String multiple1 = "MOD_COD [U3] * 30; CP1_COD [N1] 15; MOD_DSC 300";
			addFacetHistorizeMultipleData(Fcx_1a, ds("IDE").ds("TYP").de("SAD"), DHMMapManager.getModel(doc, "UN_MOD_TAB", 1), 0, multiple1, new  ElfField[] { Fcx_1a, Fld_1b });
			// this field should be disabled. It is a part of table cp1
			addFacetText(Fld_1b, ds("IDE").ds("TYP").de("PRC"), "N1");						
			// The code and name fields use the same UN_CUO_TAB model with different column
			// indices, 0 and 3.
			addFacetHistorize(Fcx_Aa, ds("IDE").ds("CUO").de("COD"), DHMMapManager.getModel(doc, "UN_CUO_TAB", 0), "CUO_CODNAM");
			addFacetHistorize(Fcx_Ab, ds("IDE").ds("CUO").de("NAM"), DHMMapManager.getModel(doc, "UN_CUO_TAB", 3), "CUO_NAM");
		}
				
		// GEN
		// Cty dst/prov - code	
		if (!C_sadDoc.USE_REF) {
			addFacetText(Fcx_10, ds("GEN").ds("CTY").de("FLT"), "X35");			
			addFacetText(Fcx_11, ds("GEN").ds("CTY").de("TRD"), "X35");
		} else {
			// Both country fields share the UN_CTY_TAB model at column 0.
			addFacetHistorize(Fcx_10, ds("GEN").ds("CTY").de("FLT"), DHMMapManager.getModel(doc, "UN_CTY_TAB", 0), "CTY_CODNAM");
			addFacetHistorize(Fcx_11, ds("GEN").ds("CTY").de("TRD"), DHMMapManager.getModel(doc, "UN_CTY_TAB", 0), "CTY_CODNAM");			
		}						
		
		// Both branches bind the same four facets, so USE_REF does not change the exporter and
		// consignee fields. Both code fields use the history key "history_2a".
		if (!C_sadDoc.USE_REF) {
			// CMP(EXP + CON)
			addFacetTextHistory(Fld_2a, ds("CMP").ds("EXP").de("COD"), "CmpCod", "history_2a");		
			addFacetMemo(Ftx_2b, ds("CMP").ds("EXP").de("NAM"), "CmpFulAdr");	
			addFacetTextHistory(Fld_8a, ds("CMP").ds("CON").de("COD"), "CmpCod", "history_2a");				
			addFacetMemo(Ftx_8b, ds("CMP").ds("CON").de("NAM"), "CmpFulAdr");
		} else {
			addFacetTextHistory(Fld_2a, ds("CMP").ds("EXP").de("COD"), "CmpCod", "history_2a");		
			addFacetMemo(Ftx_2b, ds("CMP").ds("EXP").de("NAM"), "CmpFulAdr");
			addFacetTextHistory(Fld_8a, ds("CMP").ds("CON").de("COD"), "CmpCod", "history_2a");			
			addFacetMemo(Ftx_8b, ds("CMP").ds("CON").de("NAM"), "CmpFulAdr");
		}				
		
		// TARRIF field.
		addFacetText(Fld_33a, ds("TAR").ds("HSC").de("NB1"), "HS_Code");
		
		if (!C_sadDoc.USE_REF) {
			addFacetText(Fcx_34a, ds("GDS").ds("ORG").de("CTY"), "X35");
			addFacetText(Fcx_37a, ds("TAR").ds("PRC").de("EXT"), "X35");
			addFacetText(Fcx_37b, ds("TAR").ds("PRC").de("NAT"), "X35");			
		} else {
			addFacetHistorize(Fcx_37a, ds("TAR").ds("PRC").de("EXT"), DHMMapManager.getModel(doc, "UN_CP4_TAB", 0), "CP4_CODNAM");			
			// When a UN_CP4_CP3 model exists, national-code choices are restricted by the current
			// extended code (TAR.PRC.EXT). Otherwise the full UN_CP3_TAB list is offered.
			if (DHMMapManager.getModel(doc,"UN_CP4_CP3") != null) {			
				// add restriction to prevent nat.codes not related to ext.codes
				addFacetHistorizeRestricted(Fcx_37b, ds("TAR").ds("PRC").de("NAT"), DHMMapManager.getModel(doc,"UN_CP4_CP3", 1), "CP4_CP3NAM", ds("TAR").ds("PRC").de("EXT"));
			} else {
				addFacetHistorize(Fcx_37b, ds("TAR").ds("PRC").de("NAT"), DHMMapManager.getModel(doc,"UN_CP3_TAB", 0), "CP3_CODNAM");
			}
			// In referenced mode, the origin country also uses UN_CTY_TAB column 0, like the
			// fields in the general information box.
			addFacetHistorize(Fcx_34a, ds("GDS").ds("ORG").de("CTY"), DHMMapManager.getModel(doc, "UN_CTY_TAB", 0), "CTY_CODNAM");
		}
	}	
	
	public void initRules() {
		// deactivate fields with automatic content.
		Fld_MdlNam.setEnabled(false);
		// if active, hist. elf does not retrieve data from field
		Fcx_Ab.setEnabled(false);
		// Fld_1b stays disabled in both modes. The user cannot type the procedure code.
		Fld_1b.setEnabled(false);
		
	}
	
	/**
	 * Only the localized labels are refreshed here. Facets and rules stay as they are.
	 */
	public void intermediateReinit() {
		initVisualControlsI18n();
	}
	
// internal	
	private static String lng(String property) {
		return IntlObj.createMessage("un.asyaim", property);
	}		

}
