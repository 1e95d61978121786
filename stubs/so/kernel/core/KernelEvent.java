// Stand-in for the host framework: an event, known by its code, fired on a document or element.
package so.kernel.core;

public class KernelEvent {

	private final int id;
	private DataElement element;

	public KernelEvent(int id) {
		this.id = id;
	}

	public int getId() {
		return id;
	}

	/** The element the event is fired on; null for a document event. */
	public DataElement getElement() {
		return element;
	}

	void setElement(DataElement element) {
		this.element = element;
	}
}
