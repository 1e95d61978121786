/*
 * Builds the model editing page with several parts: code and name, declaration and document type,
 * algorithm and criteria codes, classifier options, and a choice of test method with its two
 * numeric parameters. initVisualControls places the controls in two bordered sections using a
 * running y coordinate. initFacets binds each control to elements of the MDL, ALG and CRI data
 * sets. initFacets also casts getDocument() to D_Mdl, so the page only works when attached to a
 * model document.
 */
package un.asyaim.selectivity.mdl.client;

import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;

import so.i18n.IntlObj;
import so.kernel.client.elf.ElfField;
import so.kernel.core.client.facets.VisualFacetJComboBox;
import so.swing.KComboBox;

import un.adtcommons.client.visual.AWVisualTemplate;
import un.asyaim.selectivity.mdl.D_Mdl;

/**
 * Class to create the GUI of the Model Document
 *
 */
public class VP_Mdl extends AWVisualTemplate
{
	private static final long serialVersionUID = -4474579122243074981L;

	private transient ElfField Fld_opt = elfFieldPool.getElfField();
	private transient ElfField Fld_pct = elfFieldPool.getElfField();
	private transient ElfField Fld_lds = elfFieldPool.getElfField();
	private transient ElfField Fld_algCod = elfFieldPool.getElfField();
	private transient ElfField Fld_mdlCod = elfFieldPool.getElfField();
	private transient ElfField Fld_criCod = elfFieldPool.getElfField();
	private transient ElfField Fld_mdlNam = elfFieldPool.getElfField();
	/**
	 * These arrays are the choices offered by the declaration-type and document-type combo boxes
	 * through their facets in initFacets.
	 */
	public String[] TYP_DECL ={"IM","EX"};
	public String[] TYP_DOC ={"SAD","Rule"};
	private transient KComboBox Fld_MdlTyp = new KComboBox();
	private transient KComboBox Fld_MdlDocTyp = new KComboBox();
	/**
	 * Groups the three test-option check boxes so Swing keeps at most one of them selected at a
	 * time.
	 */
	private transient ButtonGroup testOption = new ButtonGroup();
	private transient JCheckBox	Cbx_trn  = new JCheckBox();	
	private transient JCheckBox	Cbx_crs  = new JCheckBox();
	private transient JCheckBox	Cbx_spl  = new JCheckBox();
	

	/**
	 *  Constructor for the VP_Mdl object
	 */
	public VP_Mdl()
	{
		super("asyaim", 1024, 350);
		initVisualControlsI18n();
	}


	public void initVisualControls()
	{
		//Title comes from locales
		addTitleStripeAndFlag(0, 0, 1024, 25, lng("Selectivity Model") );
		// border dimensions
		int border = 980;
		int C1 = 20;
		int C2 = 120;
		int C3 = 320;
		int C4 = 420;
		int height = 20;
		int lineSpacing = 30;
		// Rows advance 30 per step: the model rows are at y 80 and 110, then the second border is
		// at 160. Its rows are at 190, 220, 250, 280 and 310.
		int y = 50;
		int sep = 20;
		addTitledBorder(C1-10, y, border, 100, lng("Model") );  
		y = y + lineSpacing;
		add(C1, y, 100, height, lng("Code") );
		add(C2, y, 150, height, Fld_mdlCod, lng("model code") );
		add(C3 , y, 100, height, lng("Type"));
		add(C4 , y, 40, height, Fld_MdlTyp, lng("Declaration type"));
		add(C4 + 100 , y, 100, height, lng("Document"));
		add(C4 + 200 , y, 40, height, Fld_MdlDocTyp, lng("Document type"));
		y = y + lineSpacing;
		add(C1, y, 100, height, lng("Name") );
		add(C2, y, 150, height, Fld_mdlNam, lng("model name") );
		
		y = y + lineSpacing + sep; 
		//Builds classifier section
		addTitledBorder(C1-10, y, border, 180, lng("Algorithm &  Criteria "));
		y = y + lineSpacing;
		// adds classifier code label
		add(C1 , y, 100, height, lng("Code"));
		// adds field for classifier
		add(C2, y, 150, height, Fld_algCod, lng("Classifier code") );
		// adds criteria field label.
		add(C3 , y, 100, height, lng("Criteria "));
		// adds criteria field.
		add(C4, y, 150, height, Fld_criCod, lng("Criteria  code") );
		
		
		y = y + lineSpacing;
		// adds options label
		add(C1, y, 100, height, lng("Options"));
		// adds field for options.
		add(C2, y, 250 , height, Fld_opt, lng("Classifier options"));
		
		y = y + lineSpacing;
		add(C1, y, 150, height, lng("Test options"));
		
		y = y + lineSpacing;
		add(C1, y, 120, height, Cbx_trn,lng("Training set" ));
		add(C2+30, y, 150, height, Cbx_crs,lng("Cross validation" ));
		add(C2+180, y, 150, height, Cbx_spl,lng("Percentage split" ));
		testOption.add(Cbx_trn);
		testOption.add(Cbx_crs);
		testOption.add(Cbx_spl);
		
		y = y + lineSpacing;
		// The numeric fields sit at x 150 and 300, the same x as the cross-validation and
		// percentage-split check boxes above them.
		add(C2+30, y, 50, height, Fld_lds, lng("Cross validation"));
		add(C2+180, y, 50, height, Fld_pct, lng("Percentage split"));
		
		
	}


	@Override
	public void initFacets()
	{
		D_Mdl doc = (D_Mdl)this.getDocument();
		addFacetText(Fld_mdlCod, ds("MDL").de("COD"), "X20");
		// The combo boxes use VisualFacetJComboBox with the fixed option arrays rather than a text
		// facet, and take their elements from the D_Mdl reference cast above.
		addVisualFacet(new VisualFacetJComboBox( doc.ds("MDL").de("TYP"), Fld_MdlTyp,true, TYP_DECL ));
		addVisualFacet(new VisualFacetJComboBox( doc.ds("MDL").de("DOC"), Fld_MdlDocTyp,true, TYP_DOC ));
		addFacetText(Fld_mdlNam, ds("MDL").de("DSC"), "X20");
		addFacetText(Fld_algCod, ds("ALG").de("COD"), "X35");
		addFacetText(Fld_criCod, ds("CRI").de("COD"), "X35");
		addFacetText(Fld_opt, ds("ALG").de("OPT"), "X200");
		// The check boxes bind to MDL.TST flags, while the numeric fields bind to ALG.LDS and
		// ALG.PCT, so a test choice and its value live in different data sets. DC_Mdl watches all
		// three flags with R_ChgTypTest.
		addFacet(Cbx_trn ,	ds("MDL").ds("TST").de("TST") );
		addFacet(Cbx_crs ,	ds("MDL").ds("TST").de("LDS") );
		addFacet(Cbx_spl ,	ds("MDL").ds("TST").de("PCT") );
		addFacetText(Fld_pct, doc.ds("ALG").de("PCT"), "N2");
		addFacetText(Fld_lds, doc.ds("ALG").de("LDS"), "N2");
		

	}	
	
	/**
	 *   Gets the string "property" internationalized.
	 *
	 *@param  property                        String to be internationalized.
	 *@return                                 String with result.
	 */
	public static String lng( String property )
	{
		return IntlObj.createMessage( "un.asyaim", property );

	}

}
