// Stand-in for the host framework: what a middle event brought back from the server.
package so.kernel.core;

public class TransactionEvent {

	private final DataSet result;

	public TransactionEvent(DataSet result) {
		this.result = result;
	}

	/** The server's answer, or null when the document has no server part. */
	public DataSet getResult() {
		return result;
	}
}
