/*
 * Lays out the single SAD declaration page, binds its fields to the document's data and locks them
 * outside creation. The ElfFields come from the inherited pool when the page object is built.
 * initVisualControls places labels and those same fields at absolute pixel positions inside titled
 * boxes, initFacets ties each field to a data-element path of the D_sadDoc with a format name or
 * lookup model, and initRules disables them unless the started operation is Create. initFacets and
 * initRules cast getDocument() to D_sadDoc and dereference it, so the page must already hold a SAD
 * document when they run.
 */
package un.asyaim.sad.client;

import so.i18n.IntlObj;
import so.kernel.client.elf.ElfField;

import un.adtcommons.client.visual.AWVisualTemplate;
import un.adtcommons.client.visual.DHMMapManager;
import un.asyaim.sad.C_sadDoc;
import un.asyaim.sad.D_sadDoc;

public class VP_sadDoc extends AWVisualTemplate
{

	private static final long serialVersionUID = 1L;

	/**
	 * Field initializers run after the superclass constructor returns, so elfFieldPool must be set
	 * by then, and every field here exists before initVisualControlsI18n runs in the constructor
	 * body; transient keeps them out of the page's serialized form.
	 */
	private transient ElfField Fcx_1a = elfFieldPool.getElfField();
	private transient ElfField Fld_1b = elfFieldPool.getElfField();
	
	private transient ElfField Fld_2a = elfFieldPool.getElfField();
	private transient ElfField Ftx_2b = elfFieldPool.getElfField();
	private transient ElfField Fld_Af = elfFieldPool.getElfField();
	private transient ElfField Fcx_10 = elfFieldPool.getElfField();
	private transient ElfField Fcx_Aa = elfFieldPool.getElfField();
	private transient ElfField Fld_7a = elfFieldPool.getElfField();
	private transient ElfField Fld_Ad = elfFieldPool.getElfField();
	private transient ElfField Fld_Ae = elfFieldPool.getElfField();
	private transient ElfField Fld_8a = elfFieldPool.getElfField();
	private transient ElfField Ftx_8b = elfFieldPool.getElfField();
	private transient ElfField Fld_14a = elfFieldPool.getElfField();
	private transient ElfField Ftx_14b = elfFieldPool.getElfField();
	private transient ElfField Fcx_11 = elfFieldPool.getElfField();
	private transient ElfField Fld_33a = elfFieldPool.getElfField();
	private transient ElfField Ftx_31j = elfFieldPool.getElfField();
	private transient ElfField Fcx_34a = elfFieldPool.getElfField();
	private transient ElfField Fcx_37a = elfFieldPool.getElfField();
	private transient ElfField Fcx_37b = elfFieldPool.getElfField();
	private transient ElfField Cbx_frd = elfFieldPool.getElfField();

	public VP_sadDoc() 
	{
		// Page key "asyaim.sad" with a 1024 by 900 area; the title stripe and titled boxes below
		// are laid out against that width, and intermediateReinit repeats the captions call that
		// follows.
		super("asyaim.sad", 1024, 900); //$NON-NLS-1$
		initVisualControlsI18n();
	}
	
	public void initVisualControls()
	{
		addTitleStripeAndFlag(0, 0, 1024, 25, lng("SAD"));
		
		// C1 to C4 are column x positions, step is the row pitch and infoY is the running row y;
		// for the first box, infoY is 50 for the border, then 80, 110 and 140 for its three rows.
		int
			border 	= 980,
			C1 		= 20,
			C2 		= 150,
			C3 	    = 520,
			C4 		= 670,
			height	= 20,
			step	= 30,
			infoY 	= 50,
			padding = 20;
		// The box covers x 10 to 990 (C1-10 plus border 980) and y 50 to 190, which holds the last
		// row at 140 even with its 40-high memo.
		addTitledBorder(C1-10, infoY, border, 140,lng("General Information"));
		infoY += step;
		add		(C1	  , infoY, 150, height, lng("14 Declarant"));
		add		(C3-100    , infoY, 150, height, lng("Type of Declaration"));
		add		(C3+50,   infoY, 30, height, Fcx_1a,lng("Type of Declaration"));
		add		(C3+90,  infoY, 20, 18,  Fld_1b,lng("Declaration General Procedure code"));
		infoY += step;
		add		(C1		  , infoY, 370, height, Fld_14a,lng("Declarant - code"));
		add		(C3-100      , infoY, 150, height, lng("Declaration")); 
		// The registration row builds on C4-100 = 570: office at 570, year at 645, serial at 695,
		// number at 725 and date at 830, whose 120 width ends at 950.
		add		(C4-100, infoY, 70, height, Fcx_Aa,lng("Customs clearance office - code"));
		add		(C4+75-100,  infoY, 45, height, Fld_7a,lng("User reference - year"));
		add		(C4+125-100, infoY, 15, height, Fld_Ad,lng("Registration serial"));
		add		(C4+155-100, infoY, 100, height, Fld_Ae,lng("Registration number"));
		add		(C4+260-100, infoY, 120, height, Fld_Af,lng("Registration date"));
		infoY += step;
		add		(C1	    , infoY, 370, 40, Ftx_14b,lng("Declarant - name & address"));
		add		(C3-100    , infoY, 220, height, lng("Country destination/provenance")); 
		add		(C4+75-100, infoY, 30, height, Fcx_10,lng("Country destination/provenance"));
		add		(C4+155-100, infoY, 100, height, lng("Trading country"));
		add		(C4+260-100, infoY, 30, height, Fcx_11,lng("Trading country"));
		// Jumps to a fixed y instead of stepping: 150+30+20 = 200, ten pixels below the first
		// box's bottom at 190.
		infoY = 150+step+padding;
		
		// Side-by-side boxes 480 wide: exporter spans x 10 to 490 and consignee x 510 to 990,
		// sharing rows at y 220 and 250.
		addTitledBorder(C1-10, infoY, 480, 100,lng("2 Exporter "));
		addTitledBorder(C3-10, infoY, 480, 100,lng("8 Consignee"));
		infoY += padding;
		
		add	(C1     , infoY, 370, height, Fld_2a,lng("Exporter - code"));
		add	(C3      , infoY, 435, height, Fld_8a,lng("Consignee - code"));
		infoY += step;
		add	(C1      , infoY, 370, 40, Ftx_2b,lng("Exporter - name & address"));
		add	(C3      , infoY, 435, 40, Ftx_8b,lng("Consignee - name & address"));
		// 260+30+20 = 310, ten pixels below the exporter and consignee boxes, which end at 300.
		infoY = 260+step+padding;
		addTitledBorder(C1-10, infoY, border, 100,lng("32 Item"));
		infoY += padding;
		
		add		(C1, infoY,100, height, lng("HSC code"));
		// C2 is used only here, placing the HS code field at x 270.
		add		(C2+120, infoY, 120, height, Fld_33a,lng("Harmonized system commodity code"));
		add	    (C3-100      , infoY, 100, height, lng("37 PROCEDURE"));
		add		(C4-100, infoY, 70, height, Fcx_37a,lng("Extended code"));
		add		(C4+75-100, infoY, 70, height, Fcx_37b,lng("National code"));
		infoY += step;
		
		
		// The goods description memo sits at y 340 and is 40 high, ending at 380 inside the item
		// box.
		add	(C1  	 , infoY, 370, 40, Ftx_31j,lng("Description of goods"));
		add	(C3-100      , infoY, 150, height, lng("34 Cty. orig. Code"));
		add	(C4-100      , infoY, 40, height, Fcx_34a,lng("34 Cty. orig. Code"));
		// 380+30+20 = 430, twenty pixels below the item box, which ends at 310+100 = 410.
		infoY = 380+step+padding ;
		addTitledBorder(C1-10, infoY, border, 100,lng("Target"));
		infoY += padding;
		add	(C1  	 , infoY, 100, height, lng("Fraud"));
		add	(C1+120    , infoY, 220, height, Cbx_frd,lng("Yes"));
		
	}
	
	
	
	/**
	 * Runs the superclass setup first, then defaults the fraud flag, then binds fields through one
	 * of two branches chosen by C_sadDoc.USE_REF.
	 */
	public void initFacets()
	{
		super.initFacets();
		D_sadDoc doc = (D_sadDoc) getDocument();
		// An empty fraud element gets false as its original content before the checkbox is bound
		// at the end of this method, so the checkbox reads a boolean instead of null.
		if (doc.ds("SAD").de("FRD").getContent() == null) {
			doc.ds("SAD").de("FRD").tryToSetOriginalContent(false);
		}
		
	        // Both branches bind the same fields to the same paths and formats; this one adds
	        // lookup facets from DHMMapManager models. Fcx_10 and Fcx_Aa get a lookup on top of
	        // their text facet, while Fcx_11 and Fcx_34a get only the lookup, with no X35 text
	        // facet. Countries use UN_CTY_TAB and the office uses UN_CUO_TAB.
	        if (C_sadDoc.USE_REF) { //for reference

	                addFacetText(Fld_14a, ds("DEC").de("COD"), "X200"); //$NON-NLS-1$ //$NON-NLS-2$
	                addFacetMemo(Ftx_14b, ds("DEC").de("NAM"), "DecFulAdr"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$

	                addFacetText(Fcx_1a, ds("IDE").ds("TYP").de("SAD"), "X50"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$

	                addFacetText(Fld_1b, ds("IDE").ds("TYP").de("PRC"), "N1"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$


	                // The exporter code is the only field with a text history, kept under key
	                // history_2a in both branches.
	                addFacetTextHistory(Fld_2a, ds("CMP").ds("EXP").de("COD"), "CmpCod", "history_2a"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
	                addFacetMemo(Ftx_2b, ds("CMP").ds("EXP").de("NAM"), "CmpFulAdr"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$

	                addFacetText(Fld_8a, ds("CMP").ds("CON").de("COD"), "X200"); //$NON-NLS-1$ //$NON-NLS-2$
	                addFacetMemo(Ftx_8b, ds("CMP").ds("CON").de("NAM"), "CmpFulAdr"); //$NON-NLS-1$ //$NON-NLS-2$

	                addFacetText      (Fcx_10, ds("GEN").ds("CTY").de("FLT"),"X35"); //$NON-NLS-1$ //$NON-NLS-2$
	                addFacetHistorize(Fcx_10, ds("GEN").ds("CTY").de("FLT"), DHMMapManager.getModel(doc, "UN_CTY_TAB", 0), "CTY_CODNAM"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$

	                addFacetHistorize(Fcx_11, ds("GEN").ds("CTY").de("TRD"), DHMMapManager.getModel(doc, "UN_CTY_TAB", 0), "CTY_CODNAM"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$

					addFacetDate      (Fld_Af, ds("IDE").ds("REG").de("DAT"),"Date"); //$NON-NLS-1$ //$NON-NLS-2$

	                addFacetText      (Fcx_Aa, ds("IDE").ds("CUO").de("COD"),"X11"); //$NON-NLS-1$ //$NON-NLS-2$
	                addFacetHistorize(Fcx_Aa, ds("IDE").ds("CUO").de("COD"), DHMMapManager.getModel(doc, "UN_CUO_TAB", 0), "CUO_CODNAM"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$


	                addFacetText      (Fld_7a, ds("DEC").ds("REF").de("YER"),"N4"); //$NON-NLS-1$ //$NON-NLS-2$
	                addFacetText      (Fld_Ad, ds("IDE").ds("REG").de("SER"),"UN1"); //$NON-NLS-1$ //$NON-NLS-2$
	                addFacetText      (Fld_Ae, ds("IDE").ds("REG").de("NBR"),"X11"); //$NON-NLS-1$ //$NON-NLS-2$

	                addFacetText      (Fld_33a, ds("TAR").ds("HSC").de("NB1"),"HS_Code"); //$NON-NLS-1$ //$NON-NLS-2$
	                addFacetHistorize(Fcx_34a, ds("GDS").ds("ORG").de("CTY"), DHMMapManager.getModel(doc, "UN_CTY_TAB", 0), "CTY_CODNAM"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	                addFacetText(Fcx_37a, ds("TAR").ds("PRC").de("EXT"), "X35"); //$NON-NLS-1$ //$NON-NLS-2$
	                addFacetText(Fcx_37b, ds("TAR").ds("PRC").de("NAT"), "X35"); //$NON-NLS-1$ //$NON-NLS-2$
	                
	        }
	        else {

	                addFacetText(Fld_14a, ds("DEC").de("COD"), "X200"); //$NON-NLS-1$ //$NON-NLS-2$
	                addFacetMemo(Ftx_14b, ds("DEC").de("NAM"), "DecFulAdr"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$

	                addFacetText(Fcx_1a, ds("IDE").ds("TYP").de("SAD"), "X50"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$

	                addFacetText(Fld_1b, ds("IDE").ds("TYP").de("PRC"), "N1"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$


	                addFacetTextHistory(Fld_2a, ds("CMP").ds("EXP").de("COD"), "CmpCod", "history_2a"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
	                addFacetMemo(Ftx_2b, ds("CMP").ds("EXP").de("NAM"), "CmpFulAdr"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$

	                addFacetText(Fld_8a, ds("CMP").ds("CON").de("COD"), "X200"); //$NON-NLS-1$ //$NON-NLS-2$
	                addFacetMemo(Ftx_8b, ds("CMP").ds("CON").de("NAM"), "CmpFulAdr"); //$NON-NLS-1$ //$NON-NLS-2$

	                addFacetText(Fcx_10, ds("GEN").ds("CTY").de("FLT"), "X35"); //$NON-NLS-1$ //$NON-NLS-2$
	                addFacetText(Fcx_11, ds("GEN").ds("CTY").de("TRD"), "X35"); //$NON-NLS-1$ //$NON-NLS-2$

					addFacetDate(Fld_Af, ds("IDE").ds("REG").de("DAT"), "Date"); //$NON-NLS-1$ //$NON-NLS-2$

	                addFacetText(Fcx_Aa, ds("IDE").ds("CUO").de("COD"), "X11"); //$NON-NLS-1$ //$NON-NLS-2$


	                addFacetText(Fld_7a, ds("DEC").ds("REF").de("YER"), "N4"); //$NON-NLS-1$ //$NON-NLS-2$
	                addFacetText(Fld_Ad, ds("IDE").ds("REG").de("SER"), "UN1"); //$NON-NLS-1$ //$NON-NLS-2$
	                addFacetText(Fld_Ae, ds("IDE").ds("REG").de("NBR"), "X11"); //$NON-NLS-1$ //$NON-NLS-2$

	                addFacetText(Fld_33a, ds("TAR").ds("HSC").de("NB1"), "HS_Code"); //$NON-NLS-1$ //$NON-NLS-2$
	                addFacetText(Fcx_34a, ds("GDS").ds("ORG").de("CTY"), "X35"); //$NON-NLS-1$ //$NON-NLS-2$
	                addFacetText(Fcx_37a, ds("TAR").ds("PRC").de("EXT"), "X35"); //$NON-NLS-1$ //$NON-NLS-2$
	                addFacetText(Fcx_37b, ds("TAR").ds("PRC").de("NAT"), "X35"); //$NON-NLS-1$ //$NON-NLS-2$
	        }
		// The goods description and the fraud checkbox are bound outside the branch, so they are
		// bound in either case; the checkbox is never disabled in initRules.
		addFacetMemo(Ftx_31j, ds("GDS").de("DSC"));
		addFacetCheckBox(Cbx_frd, ds("SAD").de("FRD"));


		
	}
	
	public void initRules()
	{
		// Reads the name of the operation the document was started with; a null operation throws
		// NullPointerException here, while a null name just fails the equals test on the literal
		// and locks the fields.
		String startedOperationName = ((D_sadDoc) getDocument ()).getStartedOperation().getName();
		// only the Create operation leaves the declaration fields editable
        if(!"Create".equals(startedOperationName)) {
        	Fld_14a.setEnabled(false);
    		Ftx_14b.setEnabled(false);
    		
    	
    		Fcx_1a.setEnabled(false);
    		Fld_1b.setEnabled(false);
    		
    		Fld_2a.setEnabled(false);		
    		Ftx_2b.setEnabled(false);
    		
    		Fld_8a.setEnabled(false);
    		Ftx_8b.setEnabled(false);
    		
    		Fcx_10.setEnabled(false);
    		
    		
    		Fcx_11.setEnabled(false);
    		
    		Fld_Af.setEnabled(false);
    		Fcx_Aa.setEnabled(false);
    		Fld_7a.setEnabled(false);
    		Fld_Ad.setEnabled(false); 
    		Fld_Ae.setEnabled(false);
    		
    		Fld_33a.setEnabled(false);
    		Ftx_31j.setEnabled(false);
    		
    		
    		Fcx_34a.setEnabled(false);
    		
    		Fcx_37a.setEnabled(false);
    		Fcx_37b.setEnabled(false);
    		
        }

	}
	
	/**
	 * Re-applies the localized captions, the same call the constructor makes.
	 */
	public void intermediateReinit()
	{
		initVisualControlsI18n();
	}
	
	/**
	 * Resolves s under the "un.asyaim" message domain, like the copies in R_EndOfTransaction,
	 * VD_sadDoc and VF_sadDoc.
	 */
	private static String lng (String s) {
		return IntlObj.createMessage("un.asyaim",s);
	}
}
