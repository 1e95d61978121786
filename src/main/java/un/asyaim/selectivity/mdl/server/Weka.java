package un.asyaim.selectivity.mdl.server;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Random;

import so.kernel.core.DataSet;
import so.kernel.core.Document;
import so.kernel.server.Store;
import weka.classifiers.AbstractClassifier;
import weka.classifiers.Classifier;
import weka.classifiers.Evaluation;
import weka.clusterers.AbstractClusterer;
import weka.clusterers.ClusterEvaluation;
import weka.clusterers.Clusterer;
import weka.core.Attribute;
import weka.core.DenseInstance;
import weka.core.Instance;
import weka.core.Instances;
import weka.core.SerializationHelper;
import weka.core.Utils;

/**
 * The Weka side of the selectivity models: the training set of a model, its evaluation (3027), the
 * model built at Store and kept beside the stored Mdl, and the prediction on a declaration (6029).
 */
public final class Weka {

	/** The declaration variables chosen by CRI.PAR1 to PAR9, in the order of the criteria page. */
	private static final String[] VARIABLES = { "IDE.CUO.COD", "CMP.CON.COD", "CMP.EXP.COD", "DEC.COD", "GEN.CTY.FLT",
			"GDS.ORG.CTY", "GEN.CTY.TRD", "TAR.HSC.NB1", "TAR.PRC.EXT" };
	/**
	 * Nominal with values false, true, so index 1 means fraud for predict and for the cluster
	 * mapping.
	 */
	private static final String CLASS = "SAD.FRD";

	private Weka() {
	}

	/**
	 * The classifier, else the clusterer, that a code names (J48, SimpleKMeans...), with its options. Weka
	 * looks a short code up among all classes on the class path, which may fail with a LinkageError.
	 */
	public static Object scheme(String code, String options) throws Exception {
		// A null option string is read as no options.
		String[] opts = Utils.splitOptions(options == null ? "" : options);
		try {
			try {
				return AbstractClassifier.forName(code.trim(), opts);
			} catch (Exception e) {
				// Any classifier failure falls through to the clusterer lookup. Only the
				// clusterer's exception reaches the caller.
				return AbstractClusterer.forName(code.trim(), opts);
			}
		} catch (LinkageError e) {
			// Wrapped so callers that catch Exception also catch it.
			throw new Exception(e);
		}
	}

	/** Fills the MDL set of the model with the evaluation of ALG.TST; false when it cannot run. */
	public static boolean simulate(Document mdl) {
		try {
			Instances data = data(mdl);
			Object scheme = scheme(mdl.elementAt("ALG.COD").getString(""), mdl.elementAt("ALG.OPT").getString(""));
			// No stored declaration of type MDL.TYP leaves nothing to train on.
			if (data.isEmpty())
				return false;
			int test = mdl.elementAt("ALG.TST").getInt();
			Instances train = data;
			Instances held = data;
			if (test == 0) {
				// Seed 1 gives the same split of the same data each run.
				data.randomize(new Random(1));
				// Training size. Example: 20 declarations at ALG.PCT 60 give n = 12 to train and 8
				// held out.
				int n = (int) Math.round(data.numInstances() * mdl.elementAt("ALG.PCT").getInt() / 100d);
				train = new Instances(data, 0, n);
				held = new Instances(data, n, data.numInstances() - n);
			}
			DataSet set = mdl.ds("MDL");
			if (scheme instanceof Clusterer) {
				Clusterer c = (Clusterer) scheme;
				// Built without the class but evaluated on held, which keeps it, so classes to
				// clusters can be read.
				c.buildClusterer(withoutClass(train));
				ClusterEvaluation eval = clusters(c, held);
				int correct = 0;
				// An instance counts as correct when its cluster's fraud mapping equals its class
				// value 1 (true).
				for (int i = 0; i < held.numInstances(); i++)
					if (fraud(eval.getClassesToClusters(), eval.getClusterAssignments()[i]) == (held.instance(i).classValue() == 1))
						correct++;
				results(set, held.numInstances(), correct);
				set.de("SRY").tryToSetOriginalContent(eval.clusterResultsToString());
				set.de("MOD").tryToSetOriginalContent(c.toString());
				return true;
			}
			Classifier c = (Classifier) scheme;
			// Evaluation takes train for its class priors.
			Evaluation eval = new Evaluation(train);
			if (test == 1)
				eval.crossValidateModel(c, data, mdl.elementAt("ALG.LDS").getInt(), new Random(1));
			// Built after cross-validation so MOD shows a model. For the training-set option,
			// train and held are both all data.
			c.buildClassifier(train);
			if (test != 1)
				eval.evaluateModel(c, held);
			// Under cross-validation this counts every instance, e.g. 20 of 20.
			results(set, (int) eval.numInstances(), (int) eval.correct());
			set.de("SRY").tryToSetOriginalContent(eval.toSummaryString() + "\n" + eval.toMatrixString());
			set.de("ERT").tryToSetOriginalContent(number(eval.errorRate()));
			set.de("MAE").tryToSetOriginalContent(number(eval.meanAbsoluteError()));
			set.de("RMS").tryToSetOriginalContent(number(eval.rootMeanSquaredError()));
			set.de("RAE").tryToSetOriginalContent(number(eval.relativeAbsoluteError()));
			set.de("RRS").tryToSetOriginalContent(number(eval.rootRelativeSquaredError()));
			set.de("RMP").tryToSetOriginalContent(number(eval.rootMeanPriorSquaredError()));
			set.de("MTX").tryToSetOriginalContent(eval.toMatrixString());
			set.de("MOD").tryToSetOriginalContent(c.toString());
			return true;
		} catch (Exception e) {
			return false;
		}
	}

	/** Trains the scheme on the whole set and keeps it beside the stored Mdl; nothing when it cannot. */
	public static void build(Document mdl) {
		try {
			Instances data = data(mdl);
			Object scheme = scheme(mdl.elementAt("ALG.COD").getString(""), mdl.elementAt("ALG.OPT").getString(""));
			if (data.isEmpty())
				return;
			// Layout read by predict: [scheme, empty header], plus classes to clusters for a
			// clusterer.
			Object[] model;
			if (scheme instanceof Clusterer) {
				Instances plain = withoutClass(data);
				((Clusterer) scheme).buildClusterer(plain);
				// The header has no class, matching the attributes the clusterer was built on. The
				// mapping is computed on data with the class.
				model = new Object[] { scheme, new Instances(plain, 0), clusters((Clusterer) scheme, data).getClassesToClusters() };
			} else {
				((Classifier) scheme).buildClassifier(data);
				// The empty copy keeps the nominal values predict maps a declaration's strings
				// onto.
				model = new Object[] { scheme, new Instances(data, 0) };
			}
			File file = Store.file(mdl, ".model");
			// Creates missing folders so writeAll can open the file.
			file.getParentFile().mkdirs();
			SerializationHelper.writeAll(file.getPath(), model);
		} catch (Exception e) {
			// no model
		}
	}

	/** Fills MDL.IND and MDL.SRY of the declaration with the built model of MDL.COD; false when none. */
	public static boolean predict(Document sad) {
		// The lookup and the summary use the trimmed code.
		String code = sad.elementAt("MDL.COD").getString("").trim();
		Document mdl = Store.load("Mdl", code);
		File file = mdl == null ? null : Store.file(mdl, ".model");
		// False when no Mdl is stored or it was never built.
		if (file == null || !file.isFile())
			return false;
		try {
			Object[] model = SerializationHelper.readAll(file.getPath());
			Instances header = (Instances) model[1];
			Instance row = instance(header, sad);
			String index;
			String line;
			boolean fraud;
			if (model[0] instanceof Clusterer) {
				int cluster = ((Clusterer) model[0]).clusterInstance(row);
				fraud = fraud((int[]) model[2], cluster);
				index = String.valueOf(cluster);
				line = "cluster " + cluster;
			} else {
				// Index 1 is the class value "true".
				double p = ((Classifier) model[0]).distributionForInstance(row)[1];
				// A probability of 0.5 or more counts as fraud.
				fraud = p >= 0.5;
				index = number(p);
				line = "probability " + index;
			}
			sad.elementAt("MDL.IND").tryToSetOriginalContent(index);
			sad.elementAt("MDL.SRY").tryToSetOriginalContent("Model " + code + ": fraud " + (fraud ? "yes" : "no") + ", " + line);
			return true;
		} catch (Exception e) {
			return false;
		}
	}

	/** The stored MDL.DOC documents of type MDL.TYP: one nominal attribute a chosen variable, class SAD.FRD. */
	private static Instances data(Document mdl) {
		List<Document> docs = new ArrayList<>();
		// MDL.DOC names the stored kind read. Only those whose IDE.TYP.SAD equals MDL.TYP are
		// kept.
		for (Document d : Store.all(mdl.elementAt("MDL.DOC").getString("")))
			if (mdl.elementAt("MDL.TYP").getString("").equals(d.elementAt("IDE.TYP.SAD").getString("")))
				docs.add(d);
		ArrayList<Attribute> attributes = new ArrayList<>();
		// CRI.PAR(i+1) chooses VARIABLES[i]. An unchecked flag drops that attribute.
		for (int i = 0; i < VARIABLES.length; i++) {
			if (!mdl.elementAt("CRI.PAR" + (i + 1)).getBoolean(false))
				continue;
			List<String> values = new ArrayList<>();
			for (Document d : docs) {
				String v = d.elementAt(VARIABLES[i]).getString();
				// Values in first-seen order, no duplicates. A null value adds none and is missing
				// in its instance.
				if (v != null && !values.contains(v))
					values.add(v);
			}
			attributes.add(new Attribute(VARIABLES[i], values));
		}
		// Must stay last and in this order: the class index below and index 1 for fraud rest on
		// it.
		attributes.add(new Attribute(CLASS, List.of("false", "true")));
		Instances data = new Instances(mdl.elementAt("MDL.COD").getString(""), attributes, docs.size());
		data.setClassIndex(attributes.size() - 1);
		for (Document d : docs)
			data.add(instance(data, d));
		return data;
	}

	/** A document's values of the attributes; a value the attribute does not know is missing. */
	private static Instance instance(Instances header, DataSet doc) {
		Instance row = new DenseInstance(header.numAttributes());
		row.setDataset(header);
		for (int i = 0; i < header.numAttributes(); i++) {
			Attribute a = header.attribute(i);
			// The class comes from a boolean, defaulting to false. Other attribute names are the
			// element paths themselves.
			String v = CLASS.equals(a.name()) ? String.valueOf(doc.elementAt(CLASS).getBoolean(false))
					: doc.elementAt(a.name()).getString();
			// A new DenseInstance starts all missing. A value the attribute lacks stays missing,
			// as does an unknown office at prediction.
			if (v != null && a.indexOfValue(v) >= 0)
				row.setValue(i, a.indexOfValue(v));
		}
		return row;
	}

	/** Classes to clusters: the clusterer (built without the class) evaluated on a set with SAD.FRD. */
	private static ClusterEvaluation clusters(Clusterer c, Instances held) throws Exception {
		ClusterEvaluation eval = new ClusterEvaluation();
		eval.setClusterer(c);
		eval.evaluateClusterer(held);
		return eval;
	}

	/** Whether a cluster stands for fraud, by the class each cluster was given. */
	private static boolean fraud(int[] classes, double cluster) {
		// A negative cluster, i.e. no assignment, is never fraud.
		return cluster >= 0 && classes[(int) cluster] == 1;
	}

	private static Instances withoutClass(Instances data) {
		// Works on a copy so data keeps its class. The class index is cleared before deleting,
		// since Weka refuses to delete the class attribute.
		Instances plain = new Instances(data);
		plain.setClassIndex(-1);
		plain.deleteAttributeAt(data.classIndex());
		return plain;
	}

	/** NOI, CCI, ICI, ACU and the ATS line. */
	private static void results(DataSet set, int all, int correct) {
		// No instances give 0 %, not a division by zero. Example: 12 of 20 gives 60.0000.
		double pct = all == 0 ? 0 : 100d * correct / all;
		set.de("NOI").tryToSetOriginalContent(String.valueOf(all));
		set.de("CCI").tryToSetOriginalContent(String.valueOf(correct));
		set.de("ICI").tryToSetOriginalContent(String.valueOf(all - correct));
		set.de("ACU").tryToSetOriginalContent(number(pct));
		set.de("ATS").tryToSetOriginalContent("Correctly classified " + correct + " of " + all + ", " + number(pct) + " %");
	}

	private static String number(double value) {
		// Locale.ROOT keeps a dot as separator. Example: 1.0 becomes "1.0000".
		return String.format(Locale.ROOT, "%.4f", value);
	}
}
