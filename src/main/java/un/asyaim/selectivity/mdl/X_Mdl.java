package un.asyaim.selectivity.mdl;

/**
 * XML spec of the model document: the elements export writes and import reads.
 */
public class X_Mdl {

	public static String[] getDocumentToXMLSpec() {
		return new String[] { "MDL.COD" };
	}
}
