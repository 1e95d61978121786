// Stand-in for the host framework: writes the document's spec elements to an XML file.
package so.kernel.core.client.rules;

import java.io.File;

import javax.swing.JFileChooser;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Element;

import so.kernel.client.DesktopMain;
import so.kernel.core.Document;
import so.kernel.core.KernelEvent;
import so.kernel.core.Rule;
import so.swing.KOptionPane;

/**
 * Writes &lt;NAME&gt;&lt;element path="MDL.COD"&gt;M1&lt;/element&gt;...&lt;/NAME&gt;, one element per spec
 * entry, empty for no content; type="Boolean" or "Integer" keeps such contents apart from text.
 */
public class KR_Export extends Rule {

	private final Document doc;
	private final String[] spec;

	public KR_Export(Document doc, int event, String[] spec) {
		this.doc = doc;
		this.spec = spec;
	}

	@Override
	public void apply(KernelEvent e) {
		File file = choose("Export " + doc.getName() + " to XML file", true);
		if (file == null)
			return;
		try {
			org.w3c.dom.Document xml = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
			Element root = xml.createElement(doc.getName());
			xml.appendChild(root);
			for (String path : spec) {
				Object content = doc.elementAt(path).getContent();
				Element el = xml.createElement("element");
				el.setAttribute("path", path);
				if (content instanceof Boolean || content instanceof Integer)
					el.setAttribute("type", content.getClass().getSimpleName());
				el.setTextContent(content == null ? "" : String.valueOf(content));
				root.appendChild(el);
			}
			Transformer t = TransformerFactory.newInstance().newTransformer();
			t.setOutputProperty(OutputKeys.INDENT, "yes");
			t.transform(new DOMSource(xml), new StreamResult(file));
		} catch (Exception ex) {
			KOptionPane.showMessageDialog(DesktopMain.sharedInstance(), "Cannot write " + file + ": " + ex.getMessage());
		}
	}

	/** The file chosen in a save or open dialog; headless, the next answer (File or path); null when cancelled. */
	static File choose(String title, boolean save) {
		if (KOptionPane.headless(title)) {
			Object answer = KOptionPane.answer(null);
			return answer == null || answer instanceof File ? (File) answer : new File(answer.toString());
		}
		JFileChooser chooser = new JFileChooser();
		chooser.setDialogTitle(title);
		int option = save ? chooser.showSaveDialog(DesktopMain.sharedInstance())
				: chooser.showOpenDialog(DesktopMain.sharedInstance());
		return option == JFileChooser.APPROVE_OPTION ? chooser.getSelectedFile() : null;
	}
}
