/*
 * Runs the server side through the client pages. A shared setup stores twenty training
 * declarations of type W4T, three algorithms, one criteria set and the unbuilt model W4M0; the
 * tests then look codes up, evaluate, build and predict. Results are read from the last
 * KOptionPane message, which is expected to carry the ATS line or the prediction summary Weka
 * writes. Every code starts with W4 so the setup can delete its own stored files first.
 */
package un.asyaim.server;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import so.kernel.client.DesktopMain;
import so.kernel.client.DocumentHost;
import so.kernel.core.DataSet;
import so.kernel.core.Document;
import so.kernel.core.KernelEvent;
import so.kernel.core.Rule;
import so.kernel.core.events.StartOperationEvent;
import so.kernel.server.Store;
import so.swing.KOptionPane;

/** The server side through the documents as the program opens them; codes start with W4. */
class ServerTest {

	/**
	 * J48 is a short code that Weka's lookup completes, stored as weka.classifiers.trees.J48;
	 * SimpleKMeans is given in full and is a clusterer.
	 */
	static final String J48 = "trees.J48", KMEANS = "weka.clusterers.SimpleKMeans";

	@BeforeAll
	static void store() {
		// Deletes each stored document and the .model file beside it, so a run never finds a model
		// or code left by an earlier run.
		for (String[] k : new String[][] { { "Algo", J48 }, { "Algo", KMEANS }, { "Algo", "W4Foo" },
				{ "Criteria", "W4C" }, { "Mdl", "W4M0" }, { "Mdl", "W4M1" }, { "Mdl", "W4M2" } }) {
			File f = Store.file(k[0], k[1]);
			f.delete();
			new File(f.getPath().replace(".properties", ".model")).delete();
		}
		// Fraud at office CUOA with origin X: 5 of 20 declarations.
		for (int i = 0; i < 20; i++) {
			Document sad = Store.create("SAD");
			// Office alternates with i and origin with i / 2, so CUOA together with X means i
			// divisible by 4, exactly when SAD.FRD is set: i = 0, 4, 8, 12, 16. Type W4T with
			// MDL.DOC SAD keeps other stored declarations out of the training set.
			Object[] values = { "IDE.CUO.COD", i % 2 == 0 ? "CUOA" : "CUOB", "DEC.REF.YER", "2099", "IDE.REG.SER", "W4",
					"IDE.REG.NBR", "" + i, "IDE.TYP.SAD", "W4T", "GDS.ORG.CTY", i / 2 % 2 == 0 ? "X" : "Y", "SAD.FRD", i % 4 == 0 };
			for (int v = 0; v < values.length; v += 2)
				sad.elementAt((String) values[v]).tryToSetOriginalContent(values[v + 1]);
			Store.write(sad);
		}
		for (String code : new String[] { J48, KMEANS, "W4Foo" })
			assertTrue(open("Algo", "ALG.COD", code, "ALG.PCT", "60").finalAction());
		// PAR1 and PAR6 choose IDE.CUO.COD and GDS.ORG.CTY in Weka's variable list, the two values
		// that decide fraud above.
		assertTrue(open("Criteria", "CRI.COD", "W4C", "CRI.PAR1", true, "CRI.PAR6", true).finalAction());
		// Answer 1, NO_OPTION, to the build question, so W4M0 is stored without a .model file.
		KOptionPane.ANSWERS.push(1);
		assertTrue(mdl("W4M0", J48).finalAction());
	}

	@BeforeEach
	void clear() {
		KOptionPane.MESSAGES.clear();
	}

	@Test
	void algoStoresItsWekaClassAndFlagsADuplicate() {
		assertEquals("weka.classifiers.trees.J48", Store.load("Algo", J48).elementAt("ALG.ALG").getContent());
		assertEquals("Cluster", Store.load("Algo", KMEANS).elementAt("ALG.CAT").getContent());
		assertNull(Store.load("Algo", "W4Foo").elementAt("ALG.ALG").getContent());
		// A stored code gets an error and the one duplicate message; a new code gets neither, as
		// the message list shows.
		assertNotNull(open("Algo", "ALG.COD", J48).getDocument().elementAt("ALG.COD").getError());
		assertNull(open("Algo", "ALG.COD", "W4New").getDocument().elementAt("ALG.COD").getError());
		assertEquals("[This algorithm already exist]", KOptionPane.MESSAGES.toString());
	}

	@Test
	void criteriaFlagsADuplicate() {
		assertNotNull(open("Criteria", "CRI.COD", "W4C").getDocument().elementAt("CRI.COD").getError());
		assertNull(open("Criteria", "CRI.COD", "W4New").getDocument().elementAt("CRI.COD").getError());
	}

	@Test
	void mdlLooksUpItsAlgorithmCriteriaAndCode() {
		Document doc = mdl("W4M0", J48).getDocument();
		assertEquals("weka.classifiers.trees.J48", doc.elementAt("ALG.ALG").getContent());
		assertEquals(true, doc.elementAt("CRI.PAR6").getContent());
		// W4M0 is already stored, so its code is flagged, while the algorithm and criteria lookups
		// still fill ALG.ALG and CRI.PAR6.
		assertNotNull(doc.elementAt("MDL.COD").getError());
		doc = mdl("W4New", "W4None").getDocument();
		doc.elementAt("CRI.COD").tryToSetContent("W4None");
		assertNull(doc.elementAt("MDL.COD").getError());
		// Unknown algorithm and criteria codes each show their own message yet leave MDL.COD
		// without error.
		assertTrue(KOptionPane.MESSAGES.containsAll(java.util.List.of("This configuration  does not exist", "This criteria  does not exist")));
	}

	@Test
	void sadViewOpensTheStoredDeclarationByItsKeys() {
		// Keys of declaration i = 7: odd, so office CUOB, and 7 / 2 = 3 is odd, so origin Y, which
		// the captured keys must hold.
		DocumentHost host = open("SAD", "IDE.CUO.COD", "CUOB", "DEC.REF.YER", "2099", "IDE.REG.SER", "W4", "IDE.REG.NBR", "7");
		DataSet[] keys = new DataSet[1];
		// Records the keys data set the StartOperationEvent carries when action 3026 opens the
		// stored declaration.
		host.getDocument().addRule(new Rule() {
			@Override
			public void apply(KernelEvent e) {
				keys[0] = ((StartOperationEvent) e).getKeys();
			}
		}, StartOperationEvent.ID);
		host.action(3026);
		assertEquals("Y", keys[0].elementAt("GDS.ORG.CTY").getContent());
		host.getDocument().elementAt("IDE.REG.NBR").tryToSetContent("99");
		host.action(3026);
		assertEquals("[SAD does not exist]", KOptionPane.MESSAGES.toString());
	}

	@Test
	void simulateBuildAndPredict() {
		// On the training set both sides use all 20 declarations, and J48 separates them by office
		// and origin, hence 20 of 20.
		DocumentHost host = mdl("W4M1", J48, "MDL.TST.TST", true);
		host.action(3028);
		assertTrue(last().startsWith("Correctly classified 20 of 20, 100.0000 %"), last());
		assertTrue(host.getDocument().elementAt("MDL.SRY").getString().contains("Confusion Matrix"));
		assertTrue(host.finalAction());
		DocumentHost predict = open("Predict", "MDL.COD", "W4M1", "IDE.CUO.COD", "CUOA", "GDS.ORG.CTY", "X");
		predict.action(3030);
		// CUOA with X is the fraud case of the setup, so the classifier's distribution index 1 is
		// 1.0000, at least 0.5, hence fraud yes.
		assertEquals("1.0000", predict.getDocument().elementAt("MDL.IND").getContent());
		assertTrue(last().startsWith("Model W4M1: fraud yes, probability 1.0000"), last());
		// CUOZ was never seen in training, so instance() leaves that attribute missing; the
		// prediction still runs and only its prefix is checked.
		predict.getDocument().elementAt("IDE.CUO.COD").tryToSetContent("CUOZ");
		predict.action(3030);
		assertTrue(last().startsWith("Model W4M1: fraud"), last());
	}

	@Test
	void testOptions() {
		DocumentHost host = mdl("W4New", J48, "MDL.TST.PCT", true);
		host.action(3028);
		assertTrue(last().startsWith("Correctly classified 8 of 8"), last());
		host.getDocument().elementAt("MDL.TST.PCT").tryToSetContent(false);
		host.getDocument().elementAt("MDL.TST.LDS").tryToSetContent(true);
		host.getDocument().elementAt("ALG.LDS").tryToSetContent("5");
		host.action(3028);
		// Five-fold cross-validation tests each of the 20 declarations once.
		assertTrue(last().startsWith("Correctly classified 20 of 20"), last());
		// 30 folds exceed the 20 instances, which makes Weka's cross-validation throw, so simulate
		// returns false and the page shows its algorithm error.
		host.getDocument().elementAt("ALG.LDS").tryToSetContent("30");
		host.action(3028);
		assertEquals(" Error Algorithm!", last());
	}

	@Test
	void clusterIsEvaluatedClassesToClusters() {
		DocumentHost host = mdl("W4M2", KMEANS, "MDL.TST.TST", true);
		// A clusterer cannot cross-validate, so the folds check box is disabled.
		assertFalse(host.getDocument().elementAt("MDL.TST.LDS").isEnabled());
		host.action(3028);
		assertTrue(host.getDocument().elementAt("MDL.SRY").getString().contains("Classes to Clusters"));
		assertTrue(host.finalAction());
		DocumentHost predict = open("Predict", "MDL.COD", "W4M2", "IDE.CUO.COD", "CUOA", "GDS.ORG.CTY", "X");
		predict.action(3030);
		// Either cluster index and either answer may come out; only the form of the summary is
		// fixed.
		assertTrue(last().matches("(?s)Model W4M2: fraud (yes|no), cluster [01]\n.*"), last());
	}

	@Test
	void unknownSchemeAndModelNeverBuiltFail() {
		// W4Foo is stored with no Weka class and Impl names no stored algorithm; in both cases
		// simulate catches the failure and returns false.
		mdl("W4New", "W4Foo", "MDL.TST.TST", true).action(3028);
		assertEquals(" Error Algorithm!", last());
		mdl("W4New", "Impl", "MDL.TST.TST", true).action(3028);
		assertEquals(" Error Algorithm!", last());
		DocumentHost predict = open("Predict", "MDL.COD", "W4M0");
		assertNotNull(predict.getDocument().elementAt("MDL.DSC").getContent());
		predict.action(3030);
		// W4M0 exists but was never built, so predict finds no .model file and returns false.
		assertEquals(" Error3", last());
		predict.getDocument().elementAt("MDL.COD").tryToSetContent("W4None");
		assertNotNull(predict.getDocument().elementAt("MDL.COD").getError());
	}

	/** Opens NAME in Create and sets path, value pairs as typed. */
	static DocumentHost open(String name, Object... values) {
		DocumentHost host = DesktopMain.sharedInstance().open(name, "Create");
		for (int i = 0; i < values.length; i += 2)
			host.getDocument().elementAt((String) values[i]).tryToSetContent(values[i + 1]);
		return host;
	}

	static DocumentHost mdl(String code, String algo, Object... more) {
		// Every model trains on the W4T declarations of document SAD with criteria W4C; MORE adds
		// path, value pairs set after those lookups have run.
		DocumentHost host = open("Mdl", "MDL.TYP", "W4T", "MDL.DOC", "SAD", "MDL.COD", code, "ALG.COD", algo, "CRI.COD", "W4C");
		for (int i = 0; i < more.length; i += 2)
			host.getDocument().elementAt((String) more[i]).tryToSetContent(more[i + 1]);
		return host;
	}

	static String last() {
		return KOptionPane.MESSAGES.get(KOptionPane.MESSAGES.size() - 1);
	}
}
