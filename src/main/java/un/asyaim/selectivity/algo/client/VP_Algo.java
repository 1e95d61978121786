/*
 * Page with three labelled text fields for the classifier code, the options and the training-set
 * percentage. Each field is bound to an element of the ALG data set.
 */
package un.asyaim.selectivity.algo.client;

import so.i18n.IntlObj;
import so.kernel.client.elf.ElfField;

import un.adtcommons.client.visual.AWVisualTemplate;
import un.asyaim.selectivity.algo.D_Algo;

public class VP_Algo extends AWVisualTemplate {

	private static final long serialVersionUID = 8065788217479373348L;
	/**
	 * The fields come from a shared pool and are transient, so they are not serialized with the
	 * page.
	 */
	private transient ElfField Fld_opt = elfFieldPool.getElfField();
	private transient ElfField Fld_pct = elfFieldPool.getElfField();
	private transient ElfField Fld_cod = elfFieldPool.getElfField();

	public VP_Algo() {
		super("asyaim", 1024, 768);
		initVisualControlsI18n();
	}

	@Override
	public void initVisualControls() {
		addTitleStripeAndFlag(0, 0, 1024, 25, lng("Selectivity config"));
		// Layout values are in pixels: labels sit in column C1 and fields in column C2, and each
		// row is step pixels below the one before it.
		int border = 980;
		int C1 = 20;
		int C2 = 180;
		int height = 20;
		int step = 30;
		int infoY = 50;

		// The border starts 10 pixels left of the label column, and the rows fall at y 80, 110 and
		// 140.
		addTitledBorder(C1 - 10, infoY, border, 140, lng("Classify "));
		infoY += step;
		add(C1, infoY, 150, height, lng("Code"));
		add(C2, infoY, 150, height, Fld_cod, lng("Classifier code"));
		infoY += step;
		add(C1, infoY, 150, height, lng("Options"));
		add(C2, infoY, 300, height, Fld_opt, lng("Classifier options"));
		infoY += step;
		add(C1, infoY, 150, height, lng("Training set percentage"));
		add(C2, infoY, 50, height, Fld_pct, lng("Training set percentage"));
	}


	@Override
	public void initFacets() {
		D_Algo doc = (D_Algo) getDocument();
		// COD and OPT are bound through the page's own ds, and PCT through the document fetched
		// above.
		addFacetText(Fld_cod, ds("ALG").de("COD"),"X30");
		addFacetText(Fld_opt, ds("ALG").de("OPT"),"X200");
		addFacetText(Fld_pct, doc.ds("ALG").de("PCT"),"N2");
	}

	public void initRules() {
	}
	
	public static String lng(String property){
		return IntlObj.createMessage("un.asyaim",property);
	}
}
