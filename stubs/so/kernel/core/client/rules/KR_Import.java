// Stand-in for the host framework: reads the document's spec elements from an XML file.
package so.kernel.core.client.rules;

import so.kernel.core.Document;
import so.kernel.core.KernelEvent;
import so.kernel.core.Rule;

public class KR_Import extends Rule {

	public KR_Import(Document doc, int event, String[] spec) {
	}

	@Override
	public void apply(KernelEvent e) {
	}
}
