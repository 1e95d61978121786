package un.asyaim.selectivity.mdl.server;

import so.kernel.core.DataSet;
import so.kernel.core.Document;
import so.kernel.server.ServerDocument;
import so.kernel.server.Store;

/**
 * Server part of the selectivity model: the lookups of its algorithm (3025), itself (3026) and its
 * criteria (3028), the evaluation (3027), and the build at Store when MDL.BLD is set.
 */
public class DS_Mdl extends ServerDocument {

	@Override
	public DataSet applyMiddleEvent(int id, Document doc) {
		switch (id) {
		case 3025:
			return found(Store.load("Algo", doc.elementAt("ALG.COD").getString("")));
		case 3026:
			return found(Store.load("Mdl", doc.elementAt("MDL.COD").getString("")));
		case 3028:
			return found(Store.load("Criteria", doc.elementAt("CRI.COD").getString("")));
		case 3027:
			// Weka.simulate writes the evaluation into doc's MDL set. Only a successful run sends
			// that set back.
			if (!Weka.simulate(doc))
				return result(0);
			DataSet answer = result(1);
			answer.addDataSet("MDL", doc.ds("MDL"));
			return answer;
		default:
			return result(0);
		}
	}

	@Override
	public void store(Document doc) {
		// Builds before super.store, so the .model file exists once the Mdl is stored. A failed
		// build still stores the document.
		if (doc.elementAt("MDL.BLD").getBoolean(false))
			Weka.build(doc);
		super.store(doc);
	}
}
