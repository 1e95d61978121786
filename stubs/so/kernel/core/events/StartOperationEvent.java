// Stand-in for the host framework: a document (source) asks the host to open a document with an
// operation; for View and Modify, the keys set holds the values of the stored document's key
// elements at their paths.
package so.kernel.core.events;

import so.kernel.core.DataSet;
import so.kernel.core.Document;
import so.kernel.core.KernelEvent;

public class StartOperationEvent extends KernelEvent {

	public static final int ID = -2;
	private final String documentName;
	private final String operation;
	private final DataSet keys;

	public StartOperationEvent(String documentName, Document source, String operation, DataSet keys) {
		super(ID);
		this.documentName = documentName;
		this.operation = operation;
		this.keys = keys;
	}

	public String getDocumentName() {
		return documentName;
	}

	public String getOperation() {
		return operation;
	}

	public DataSet getKeys() {
		return keys;
	}
}
