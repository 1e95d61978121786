// Stand-in for the host framework: the base of the module's D_ documents. Rules by event code,
// the started operation, and middle events answered by the in-process server (so.kernel.server).
package so.kernel.core;

import java.util.function.Consumer;

import so.kernel.server.Store;

public class Document extends DataSet {

	private final Rules rules = new Rules();
	private String name;
	private Operation startedOperation;
	private Consumer<KernelEvent> host = e -> {};

	/** The registry name (documents.properties) the document was created under. */
	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	@Override
	public String getPath() {
		return "";
	}

	public Operation getStartedOperation() {
		return startedOperation;
	}

	public void setStartedOperation(Operation operation) {
		this.startedOperation = operation;
	}

	/** The host is told of every event fired on the document, after its rules ran. */
	public void setHost(Consumer<KernelEvent> host) {
		this.host = host;
	}

	public void addRule(Rule rule, int event) {
		rules.add(rule, event);
	}

	public void addRule(Rule rule, KernelEvent event) {
		rules.add(rule, event.getId());
	}

	public void fire(KernelEvent e) {
		rules.apply(e);
		host.accept(e);
	}

	/** Hands a copy of the data to the document's server part; no server part, no result. */
	public TransactionEvent applyMiddleEvent(int id, DataSet data) {
		Document copy = Store.create(name);
		copy.copyContentFrom(data);
		return new TransactionEvent(Store.answer(name, id, copy));
	}
}
