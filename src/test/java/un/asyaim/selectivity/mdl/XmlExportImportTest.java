/*
 * Exports a typed model to XML with action 3034, imports the file into a fresh model with 21033
 * and checks that each path of X_Mdl's spec comes back equal and is stored. A second test feeds
 * files that are not model XML and checks nothing changes. The file chooser's answers come from
 * KOptionPane.ANSWERS, a File for export and a path string for import.
 */
package un.asyaim.selectivity.mdl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import so.kernel.client.DesktopMain;
import so.kernel.client.DocumentHost;
import so.kernel.core.Document;
import so.kernel.server.Store;
import so.swing.KOptionPane;

/** Model export (3034) and import (21033) through XML, as the model window runs them. */
class XmlExportImportTest {

	@Test
	void exportedModelImportsIntoNewModelAndIsStored(@TempDir Path dir) {
		// A stored algorithm and criteria, whose lookups import runs before the file's own values.
		Document algo = Store.create("Algo");
		set(algo, "ALG.COD", "XA1", "ALG.OPT", "-C 0.25", "ALG.CAT", "Classifier");
		Store.write(algo);
		Document cri = Store.create("Criteria");
		set(cri, "CRI.COD", "XC1", "CRI.DSC", "Office", "CRI.PAR1", true);
		Store.write(cri);
		// Deleting the stored XM1 lets the imported model be stored as a new one at the end.
		Store.file("Mdl", "XM1").delete();

		DocumentHost first = DesktopMain.sharedInstance().open("Mdl", "Create");
		Document typed = first.getDocument();
		// Values set with edit, as typed. ALG.OPT -C 0.5 differs from the stored algorithm's -C
		// 0.25 and CRI.PAR2 is added to the stored PAR1, so the import matches only if the file's
		// values are set after the ALG.COD and CRI.COD lookups refill ALG.* and CRI.*.
		for (Object[] v : new Object[][] { { "MDL.COD", "XM1" }, { "MDL.TYP", "IM" }, { "MDL.DOC", "Rule" },
				{ "MDL.DSC", "Model one" }, { "ALG.COD", "XA1" }, { "ALG.OPT", "-C 0.5" }, { "MDL.TST.LDS", true },
				{ "ALG.LDS", "5" }, { "CRI.COD", "XC1" }, { "CRI.PAR2", true } })
			typed.elementAt((String) v[0]).edit(v[1]);
		File file = dir.resolve("model.xml").toFile();
		KOptionPane.ANSWERS.add(file);
		first.action(3034);

		DocumentHost second = DesktopMain.sharedInstance().open("Mdl", "Create");
		Document imported = second.getDocument();
		KOptionPane.ANSWERS.add(file.getPath());
		second.action(21033);
		for (String path : X_Mdl.getDocumentToXMLSpec())
			assertEquals(typed.elementAt(path).getContent(), imported.elementAt(path).getContent(), path);
		assertEquals(Boolean.TRUE, imported.elementAt("MDL.TST.LDS").getContent());
		assertEquals("-C 0.5", imported.elementAt("ALG.OPT").getContent());

		KOptionPane.ANSWERS.add(1); // "Do you want to build this model ?" no
		assertTrue(second.finalAction());
		Document stored = Store.load("Mdl", "XM1");
		// The stored model keeps the file's description and extra criterion rather than the values
		// of XA1 and XC1.
		assertEquals("Model one", stored.elementAt("MDL.DSC").getContent());
		assertEquals(Boolean.TRUE, stored.elementAt("CRI.PAR2").getContent());
	}

	@Test
	void fileThatIsNotModelXmlLeavesDocumentAsItWas(@TempDir Path dir) throws Exception {
		DocumentHost host = DesktopMain.sharedInstance().open("Mdl", "Create");
		Document doc = host.getDocument();
		doc.elementAt("MDL.DSC").edit("kept");
		// Neither plain text nor XML whose root is Algo is accepted; each time the message names
		// the file as not Mdl XML and MDL.DSC keeps its typed value.
		for (String text : new String[] { "not xml", "<Algo><element path=\"MDL.DSC\">x</element></Algo>" }) {
			KOptionPane.ANSWERS.add(Files.writeString(dir.resolve("bad.xml"), text).toFile());
			host.action(21033);
			assertTrue(KOptionPane.MESSAGES.get(KOptionPane.MESSAGES.size() - 1).contains("is not a Mdl XML file"));
			assertEquals("kept", doc.elementAt("MDL.DSC").getContent());
		}
	}

	private static void set(Document doc, Object... pathsAndValues) {
		for (int i = 0; i < pathsAndValues.length; i += 2)
			doc.elementAt((String) pathsAndValues[i]).tryToSetOriginalContent(pathsAndValues[i + 1]);
	}
}
