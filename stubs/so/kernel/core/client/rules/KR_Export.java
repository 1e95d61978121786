// Stand-in for the host framework: writes the document's spec elements to an XML file.
package so.kernel.core.client.rules;

import so.kernel.core.Document;
import so.kernel.core.KernelEvent;
import so.kernel.core.Rule;

public class KR_Export extends Rule {

	public KR_Export(Document doc, int event, String[] spec) {
	}

	@Override
	public void apply(KernelEvent e) {
	}
}
