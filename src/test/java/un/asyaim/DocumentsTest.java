/*
 * Drives each document through DesktopMain as a user would. A test opens the document in an
 * operation, sets its elements or clicks the Swing components found under its visual document,
 * then runs the final action and checks the Store and the dialog messages. KOptionPane.ANSWERS
 * queues the replies the dialogs take and MESSAGES collects what they showed. Both lists are
 * emptied before each test, so an answer queued in one test is not taken by the next.
 */
package un.asyaim;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.swing.JCheckBox;
import javax.swing.JOptionPane;
import javax.swing.JTextArea;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import so.kernel.client.DesktopMain;
import so.kernel.client.DocumentHost;
import so.kernel.client.elf.ElfField;
import so.kernel.core.DataSet;
import so.kernel.core.Document;
import so.kernel.server.Store;
import so.swing.KComboBox;
import so.swing.KOptionPane;

/**
 * The documents as the start opens them: each job's operation and the client rules it rests on.
 */
class DocumentsTest {

	@BeforeEach
	void clearDialogs() {
		KOptionPane.MESSAGES.clear();
		KOptionPane.ANSWERS.clear();
	}

	static DocumentHost open(String name, String operation, String... keys) {
		return DesktopMain.sharedInstance().open(name, operation, keys);
	}

	/**
	 * Walks the component tree depth first, the component itself before its children and the
	 * children in container order, so box sees check boxes in the order the page lays them out.
	 */
	static <T extends Component> List<T> find(Component c, Class<T> type) {
		List<T> found = new ArrayList<>();
		if (type.isInstance(c))
			found.add(type.cast(c));
		if (c instanceof Container)
			for (Component child : ((Container) c).getComponents())
				found.addAll(find(child, type));
		return found;
	}

	/**
	 * Takes the first check box whose label equals the text; Optional.get throws
	 * NoSuchElementException when none matches, so a missing box fails the test instead of
	 * yielding null.
	 */
	static JCheckBox box(DocumentHost host, String text) {
		return find(host.getVisualDocument(), JCheckBox.class).stream().filter(b -> text.equals(b.getText()))
				.findFirst().get();
	}

	/**
	 * Both the text and the tool tip must match, so only the goods description field filled by
	 * storeDeclaration counts, not any area that happens to hold the same words.
	 */
	static boolean showsDescription(DocumentHost host) {
		return find(host.getVisualDocument(), JTextArea.class).stream()
				.anyMatch(a -> "Cotton shirts".equals(a.getText()) && "Description of goods".equals(a.getToolTipText()));
	}

	@Test
	void algorithmIsStoredWithItsLanguageAndClosed() {
		DocumentHost host = open("Algo", "Create");
		DataSet alg = host.getDocument().ds("ALG");
		alg.de("COD").tryToSetContent("T2-J48");
		alg.de("OPT").tryToSetContent("-C 0.25");
		alg.de("PCT").tryToSetContent("66");
		assertTrue(host.finalAction());
		assertTrue(host.isClosed());
		Document stored = Store.load("Algo", "T2-J48");
		assertEquals("-C 0.25", stored.ds("ALG").de("OPT").getContent());
		// LNG is never set by the test, so a non-null stored value shows that the document fills
		// it by itself.
		assertNotNull(stored.de("LNG").getContent());
	}

	@Test
	void criteriaIsStoredAndClosed() {
		DocumentHost host = open("Criteria", "Create");
		host.getDocument().ds("CRI").de("COD").tryToSetContent("T2-C1");
		// Clicks every check box once; from their unchecked start this checks each variable on the
		// page, of which PAR1 and PAR9 are asserted.
		find(host.getVisualDocument(), JCheckBox.class).forEach(JCheckBox::doClick);
		assertTrue(host.finalAction());
		assertTrue(host.isClosed());
		DataSet cri = Store.load("Criteria", "T2-C1").ds("CRI");
		assertEquals(true, cri.de("PAR1").getContent());
		assertEquals(true, cri.de("PAR9").getContent());
	}

	@Test
	void modelOpensBothFormsAndStoresWithoutBuildingWhenTheAnswerIsNo() {
		DocumentHost host = open("Mdl", "Create");
		Document doc = host.getDocument();
		assertEquals(2, find(host.getVisualDocument(), so.kernel.client.VisualForm.class).size());
		// Index 1 of every combo box picks the values asserted next, EX for MDL.TYP and Rule for
		// MDL.DOC.
		find(host.getVisualDocument(), KComboBox.class).forEach(c -> c.setSelectedIndex(1));
		assertEquals("EX", doc.ds("MDL").de("TYP").getContent());
		assertEquals("Rule", doc.ds("MDL").de("DOC").getContent());
		doc.ds("MDL").de("COD").tryToSetContent("T2-M1");
		// NO_OPTION answers the build question asked at store, so the model is stored with MDL.BLD
		// false and DS_Mdl.store never calls Weka.build.
		KOptionPane.ANSWERS.add(JOptionPane.NO_OPTION);
		assertTrue(host.finalAction());
		assertEquals("Do you want to build this model ?", KOptionPane.MESSAGES.get(0));
		assertTrue(host.isClosed());
		Document stored = Store.load("Mdl", "T2-M1");
		assertEquals("EX", stored.ds("MDL").de("TYP").getContent());
		assertEquals(false, stored.ds("MDL").de("BLD").getContent());
	}

	@Test
	void testOptionsFollowTheAlgorithmCategory() {
		DocumentHost host = open("Mdl", "Create");
		Document doc = host.getDocument();
		DataSet tst = doc.ds("MDL").ds("TST");
		// Percentage split is checked first and Cross validation second; a classifier keeps only
		// the later one, so the PCT box ends unchecked, ALG.TST becomes 1, which Weka.simulate
		// reads as cross-validation, and ALG.LDS is enabled while ALG.PCT is not.
		box(host, "Percentage split").doClick();
		box(host, "Cross validation").doClick();
		// A classifier keeps the one checked last and numbers it in ALG.TST.
		assertEquals(1, doc.ds("ALG").de("TST").getContent());
		assertFalse(tst.de("PCT").getBoolean(false));
		assertTrue(doc.ds("ALG").de("LDS").isEnabled());
		assertFalse(doc.ds("ALG").de("PCT").isEnabled());
		// A clusterer has no cross-validation.
		doc.ds("ALG").de("CAT").tryToSetContent("Cluster");
		// With true as the default, this passes only if TST.LDS holds false, so the category
		// change clears the box and does not just disable it.
		assertFalse(tst.de("LDS").getBoolean(true));
		assertFalse(box(host, "Cross validation").isEnabled());
		box(host, "Training set").doClick();
		// Training set is numbered 2, which Weka.simulate treats as neither split nor
		// cross-validation, so it trains and tests on the whole set.
		assertEquals(2, doc.ds("ALG").de("TST").getContent());
		// Any other category offers no test option.
		doc.ds("ALG").de("CAT").tryToSetContent("Other");
		assertFalse(tst.de("TST").getBoolean(true));
		assertFalse(box(host, "Training set").isEnabled());
		assertFalse(box(host, "Percentage split").isSelected());
	}

	@Test
	void predictionHasItsDefaultsAndIsStoredOnlyWithAModel() {
		DocumentHost host = open("Predict", "Create");
		Document doc = host.getDocument();
		// Defaults of a new prediction; the origin country AE is read as original content, the
		// value set without an edit.
		assertEquals("IM", doc.ds("IDE").ds("TYP").de("SAD").getContent());
		assertEquals("4000", doc.ds("TAR").ds("PRC").de("EXT").getContent());
		assertEquals("AE", doc.ds("GDS").ds("ORG").de("CTY").getOriginalContent());
		// With MDL.COD still empty the final action stops at the mandatory-field message.
		assertFalse(host.finalAction());
		assertEquals("This field is mandatory", KOptionPane.MESSAGES.get(0));
		// A model written straight to the Store, never built, is enough for the MDL.COD lookup
		// that copies its MDL.DSC into the prediction.
		Document model = Store.create("Mdl");
		model.elementAt("MDL.COD").tryToSetContent("T2-P");
		model.elementAt("MDL.DSC").tryToSetContent("Imports");
		Store.write(model);
		doc.ds("MDL").de("COD").tryToSetContent("T2-P");
		assertEquals("Imports", doc.ds("MDL").de("DSC").getContent());
		KOptionPane.ANSWERS.add(1);
		assertTrue(host.finalAction());
		assertTrue(host.isClosed());
	}

	/**
	 * Creates and stores a declaration of document NAME with fixed keys and the given serial, then
	 * loads it back by office, year, serial and number, the key order Store.load takes here.
	 */
	static Document storeDeclaration(String name, String serial, boolean fraud) {
		DocumentHost host = open(name, "Create");
		Document doc = host.getDocument();
		doc.ds("IDE").ds("CUO").de("COD").tryToSetContent("T2CUO");
		doc.ds("DEC").ds("REF").de("YER").tryToSetContent("2026");
		doc.ds("IDE").ds("REG").de("SER").tryToSetContent(serial);
		doc.ds("IDE").ds("REG").de("NBR").tryToSetContent("7");
		// Date(0) lets the View test compare the stored registration date exactly.
		doc.ds("IDE").ds("REG").de("DAT").tryToSetContent(new Date(0));
		doc.ds("GDS").de("DSC").tryToSetContent("Cotton shirts");
		doc.ds("SAD").de("FRD").tryToSetContent(fraud);
		// Answer 1 goes to the dialog shown during the store; the "Store is done." message
		// confirms the write.
		KOptionPane.ANSWERS.add(1);
		assertTrue(host.finalAction());
		assertTrue(KOptionPane.MESSAGES.contains("Store is done.\n"));
		assertTrue(host.isClosed());
		return Store.load(name, "T2CUO", "2026", serial, "7");
	}

	@Test
	void declarationIsEditableOnlyInCreate() {
		storeDeclaration("SAD", "S", false);
		// A fresh Create page has every field enabled, while the View below of the stored
		// declaration has 20 disabled fields and refuses the final action.
		assertTrue(find(open("SAD", "Create").getVisualDocument(), ElfField.class).stream()
				.allMatch(ElfField::isFieldEnabled));
		DocumentHost view = open("SAD", "View", "T2CUO", "2026", "S", "7");
		assertEquals(new Date(0), view.getDocument().ds("IDE").ds("REG").de("DAT").getContent());
		assertTrue(showsDescription(view));
		assertEquals(20, find(view.getVisualDocument(), ElfField.class).stream().filter(f -> !f.isFieldEnabled())
				.count());
		assertFalse(view.finalAction());
	}

	@Test
	void fraudRuleIsStoredWithItsFlag() {
		assertEquals(true, storeDeclaration("Rule", "R", true).ds("SAD").de("FRD").getContent());
		// The Rule page shows the same goods description field as SAD, since D_Rule adds nothing
		// to D_sadDoc.
		assertTrue(showsDescription(open("Rule", "View", "T2CUO", "2026", "R", "7")));
	}

	@Test
	void taskConfigurationIsStoredUpdatedAndClosed() {
		DocumentHost host = open("Conf", "Create");
		host.getDocument().ds("keys").de("OPE").tryToSetContent("T2-TASK");
		host.getDocument().ds("LIS").de("NUM").tryToSetContent("50");
		assertTrue(host.finalAction());
		assertTrue(host.isClosed());
		// Reopening by the key OPE in Modify reads back the stored list size; only two of its
		// fields are disabled there, and ERR can still be changed and stored.
		DocumentHost modify = open("Conf", "Modify", "T2-TASK");
		assertEquals("50", modify.getDocument().ds("LIS").de("NUM").getContent());
		assertEquals(2, find(modify.getVisualDocument(), ElfField.class).stream().filter(f -> !f.isFieldEnabled())
				.count());
		modify.getDocument().de("ERR").tryToSetContent("3");
		assertTrue(modify.finalAction());
		assertEquals("3", Store.load("Conf", "T2-TASK").de("ERR").getContent());
	}

	@Test
	void errorEntryIsViewed() {
		Document entry = Store.create("Errors");
		entry.ds("keys").de("OPE").tryToSetContent("T2-TASK");
		entry.de("INS").tryToSetContent("12");
		entry.de("MSG").tryToSetContent("Model T2-M1 was never built");
		Store.write(entry);
		// The entry is opened in View by its OPE and INS values, and View refuses the final
		// action.
		DocumentHost view = open("Errors", "View", "T2-TASK", "12");
		assertEquals("Model T2-M1 was never built", view.getDocument().de("MSG").getContent());
		assertFalse(view.finalAction());
	}
}
