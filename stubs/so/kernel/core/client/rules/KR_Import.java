// Stand-in for the host framework: reads the document's spec elements from an XML file.
package so.kernel.core.client.rules;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.helpers.DefaultHandler;

import so.kernel.client.DesktopMain;
import so.kernel.core.Document;
import so.kernel.core.KernelEvent;
import so.kernel.core.Rule;
import so.swing.KOptionPane;

/**
 * Reads a file that KR_Export wrote and sets each spec element it holds, in the spec's order, with
 * tryToSetContent, so the document's rules run. The whole file is read first: a file that is not
 * such XML gives a message and leaves the document as it was.
 */
public class KR_Import extends Rule {

	private final Document doc;
	private final String[] spec;

	public KR_Import(Document doc, int event, String[] spec) {
		this.doc = doc;
		this.spec = spec;
	}

	@Override
	public void apply(KernelEvent e) {
		File file = KR_Export.choose("Import " + doc.getName() + " from XML file", false);
		if (file == null)
			return;
		Map<String, Object> values = new HashMap<>();
		try {
			DocumentBuilder builder = DocumentBuilderFactory.newInstance().newDocumentBuilder();
			builder.setErrorHandler(new DefaultHandler());
			Element root = builder.parse(file).getDocumentElement();
			if (!root.getTagName().equals(doc.getName()))
				throw new IllegalArgumentException("root element " + root.getTagName());
			NodeList list = root.getElementsByTagName("element");
			for (int i = 0; i < list.getLength(); i++) {
				Element el = (Element) list.item(i);
				String text = el.getTextContent();
				String type = el.getAttribute("type");
				values.put(el.getAttribute("path"), text.isEmpty() ? null
						: "Boolean".equals(type) ? Boolean.valueOf(text)
						: "Integer".equals(type) ? (Object) Integer.valueOf(text) : text);
			}
		} catch (Exception ex) {
			KOptionPane.showMessageDialog(DesktopMain.sharedInstance(),
					file + " is not a " + doc.getName() + " XML file: " + ex.getMessage());
			return;
		}
		for (String path : spec)
			if (values.containsKey(path))
				doc.elementAt(path).tryToSetContent(values.get(path));
	}
}
