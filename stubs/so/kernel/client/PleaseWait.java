// Stand-in for the host framework: only its message lookup is used.
package so.kernel.client;

import so.i18n.IntlObj;

public class PleaseWait {

	public static String lng(String property) {
		return IntlObj.createMessage("so.kernel.client", property);
	}
}
