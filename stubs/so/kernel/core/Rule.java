// Stand-in for the host framework: a rule applied when the event it is registered on is fired.
package so.kernel.core;

public abstract class Rule {

	public abstract void apply(KernelEvent e);

	/** Marks the element as wrong; a final action refuses a document that has such an element. */
	public void setError(DataElement element, String message, KernelEvent e) {
		element.setError(message);
	}
}
