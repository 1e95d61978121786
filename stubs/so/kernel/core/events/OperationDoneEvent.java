// Stand-in for the host framework: fired on a document once its final action is done.
package so.kernel.core.events;

import so.kernel.core.Document;
import so.kernel.core.KernelEvent;
import so.kernel.core.KernelEventConstants;
import so.kernel.core.Operation;

public class OperationDoneEvent extends KernelEvent {

	private final Document document;
	private final Operation finalAction;

	public OperationDoneEvent(Document document, Operation finalAction) {
		super(KernelEventConstants.OPERATION_DONE);
		this.document = document;
		this.finalAction = finalAction;
	}

	public Document getDocument() {
		return document;
	}

	public Operation getFinalAction() {
		return finalAction;
	}
}
