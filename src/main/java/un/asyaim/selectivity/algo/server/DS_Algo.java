package un.asyaim.selectivity.algo.server;

import so.kernel.core.DataSet;
import so.kernel.core.Document;
import so.kernel.server.ServerDocument;
import so.kernel.server.Store;
import un.asyaim.selectivity.mdl.server.Weka;
import weka.classifiers.Classifier;

/**
 * Server part of the algorithm configuration: the lookup of a code (3025) and the store, which
 * records the Weka class and category the code names.
 */
public class DS_Algo extends ServerDocument {

	@Override
	public DataSet applyMiddleEvent(int id, Document doc) {
		// Every event id runs the same lookup by ALG.COD.
		return found(Store.load("Algo", doc.elementAt("ALG.COD").getString("")));
	}

	/** Records ALG.ALG and ALG.CAT; a code Weka does not know is stored as typed. */
	@Override
	public void store(Document doc) {
		try {
			// Options are left empty, so only the code picks the class. On failure ALG.ALG and
			// ALG.CAT stay as typed and the store still runs.
			Object scheme = Weka.scheme(doc.elementAt("ALG.COD").getString(""), "");
			doc.elementAt("ALG.ALG").tryToSetOriginalContent(scheme.getClass().getName());
			// Weka.scheme returns a classifier, else a clusterer, so anything not a Classifier is
			// recorded as Cluster.
			doc.elementAt("ALG.CAT").tryToSetOriginalContent(scheme instanceof Classifier ? "Classifier" : "Cluster");
		} catch (Exception e) {
			// not a Weka scheme
		}
		super.store(doc);
	}
}
