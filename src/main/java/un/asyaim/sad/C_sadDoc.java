package un.asyaim.sad;

/**
 * Constants of the declaration pages.
 */
public class C_sadDoc {

	/**
	 * True binds office, country and procedure fields to the reference tables; false keeps every
	 * field plain text.
	 */
	public static final boolean USE_REF = false;
}
