package un.asyaim.selectivity.mdl.client;

import so.i18n.IntlObj;
import so.kernel.client.elf.ElfField;

import un.adtcommons.client.visual.AWVisualTemplate;

/**
 * Class to create the summary GUI of the Model Document
 *
 */
public class VP_MdlSum extends AWVisualTemplate
{
	private static final long serialVersionUID = -6363192182443878661L;

	private transient ElfField Fld_Sum = elfFieldPool.getElfField();
	private transient ElfField Fld_MdlCod = elfFieldPool.getElfField();
	private transient ElfField Fld_MdlNam = elfFieldPool.getElfField();

	/**
	 *  Constructor for the VP_MdlSum object
	 */
	public VP_MdlSum()
	{
		// Height 600: the summary memo starts at y=190 and is 400 high, so it ends at 590.
		super("asyaim", 1024, 600);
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
		int height = 20;
		int lineSpacing = 30;
		int y = 50;
		int sep = 20;
		addTitledBorder(C1-10, y, border, 100, lng("Model") );  
		y = y + lineSpacing;
		add(C1, y, 150, height, lng("Code") );
		add(C2, y, 150, height, Fld_MdlCod, lng("Model code") );
		y = y + lineSpacing;
		add(C1, y, 100, height, lng("Name") );
		add(C2, y, 150, height, Fld_MdlNam, lng("Model name") );
		// The extra 20 pixels leave a gap before the summary border at y=160.
		y = y + lineSpacing + sep;
		//Build summary panel for the Model.
		addTitledBorder(C1-10, y, border, 440, lng("Summary ") );
		y = y + lineSpacing;
		add(C1 , y, 950, 400, Fld_Sum, lng("Summary"));
		
	}


	@Override
	public void initFacets()
	{
		// Shows the same COD and DSC elements as VP_Mdl, so edits made there appear here.
		addFacetText(Fld_MdlCod, ds("MDL").de("COD"), "X20");
		addFacetText(Fld_MdlNam, ds("MDL").de("DSC"), "X20");
		addFacetMemo( Fld_Sum ,	ds("MDL").de("SRY"));
	}	

	/**
	 *  Makes all fields of the summary page read-only.
	 */
	public void initRules()
	{
		// Display only: SRY and the header fields cannot be changed on this page.
		Fld_MdlCod.setEnabled(false);
		Fld_MdlNam.setEnabled(false);
		Fld_Sum.setEnabled(false);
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
