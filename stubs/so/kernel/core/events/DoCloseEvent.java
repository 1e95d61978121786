// Stand-in for the host framework: asks the host to close the document's window.
package so.kernel.core.events;

import so.kernel.core.Document;
import so.kernel.core.KernelEvent;

public class DoCloseEvent extends KernelEvent {

	public static final int ID = -1;
	private final Document document;

	public DoCloseEvent(Document document) {
		super(ID);
		this.document = document;
	}

	public Document getDocument() {
		return document;
	}
}
