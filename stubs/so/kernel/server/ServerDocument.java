// Stand-in for the host framework: the server part of a document (documents.properties NAME.server),
// run in process. It answers the document's middle events and stores it at its final action.
package so.kernel.server;

import so.kernel.core.DataSet;
import so.kernel.core.Document;

public abstract class ServerDocument {

	/** The answer to middle event id, given a copy of the client's document. */
	public abstract DataSet applyMiddleEvent(int id, Document doc);

	/** Stores the document at its final action. */
	public void store(Document doc) {
		Store.write(doc);
	}

	/** An answer: RES 1 and, when a document was found, the set "normal" holding it. */
	protected static DataSet found(DataSet normal) {
		DataSet answer = result(1);
		if (normal != null)
			answer.addDataSet("normal", normal);
		return answer;
	}

	/** An answer holding only RES. */
	protected static DataSet result(int res) {
		DataSet answer = new DataSet();
		answer.addElement("RES").tryToSetOriginalContent(res);
		return answer;
	}
}
