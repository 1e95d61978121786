package un.asyaim.sad.server;

import so.kernel.core.DataSet;
import so.kernel.core.Document;
import so.kernel.core.rules.DocumentRead_Item;
import so.kernel.server.ServerDocument;
import so.kernel.server.Store;
import un.asyaim.selectivity.mdl.server.Weka;

/**
 * Server part of the declaration and the prediction: the keys of a stored declaration (3025), the
 * lookup of a model (3029) and the prediction (6029).
 */
public class DS_sadDoc extends ServerDocument {

	@Override
	public DataSet applyMiddleEvent(int id, Document doc) {
		switch (id) {
		case 3025:
			// The item holds set "keys", the stored declaration; no data set when there is none.
			Document sad = Store.load("SAD", Store.keyValues("SAD", doc));
			DataSet read = null;
			if (sad != null) {
				read = new DataSet();
				read.addDataSet("keys", sad);
			}
			// The answer is always 1. When no declaration matches, the item carries a null set.
			DataSet answer = result(1);
			answer.setContent(new DocumentRead_Item(read));
			return answer;
		case 3029:
			// Looks up the model by MDL.COD. A missing code is looked up as an empty string.
			return found(Store.load("Mdl", doc.elementAt("MDL.COD").getString("")));
		case 6029:
			// Weka.predict writes MDL.IND and MDL.SRY into doc itself. Only on success is that MDL
			// set sent back.
			if (!Weka.predict(doc))
				return result(0);
			DataSet prediction = result(1);
			prediction.addDataSet("MDL", doc.ds("MDL"));
			return prediction;
		default:
			return result(0);
		}
	}
}
