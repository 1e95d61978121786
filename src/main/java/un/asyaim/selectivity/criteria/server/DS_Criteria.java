package un.asyaim.selectivity.criteria.server;

import so.kernel.core.DataSet;
import so.kernel.core.Document;
import so.kernel.server.ServerDocument;
import so.kernel.server.Store;

/**
 * Server part of the variable criteria: the lookup of a code (3025).
 */
public class DS_Criteria extends ServerDocument {

	@Override
	public DataSet applyMiddleEvent(int id, Document doc) {
		// Every event id runs the lookup by CRI.COD. A missing code is looked up as empty.
		return found(Store.load("Criteria", doc.elementAt("CRI.COD").getString("")));
	}
}
