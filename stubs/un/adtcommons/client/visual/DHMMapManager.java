// Stand-in for the host framework: the reference tables behind the historize facets. The stand-in
// has none, so every model is null; the module only asks for one when C_sadDoc.USE_REF is true.
package un.adtcommons.client.visual;

import javax.swing.table.TableModel;

import so.kernel.core.Document;

public class DHMMapManager {

	public static TableModel getModel(Document doc, String table) {
		return null;
	}

	public static TableModel getModel(Document doc, String table, int column) {
		return null;
	}
}
