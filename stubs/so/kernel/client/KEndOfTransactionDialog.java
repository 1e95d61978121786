// Stand-in for the host framework: tells that the final action is done and asks whether to go on
// (option 0) or close the document (option 1). Headless, as KOptionPane.
package so.kernel.client;

import javax.swing.JOptionPane;

import so.swing.KOptionPane;

public class KEndOfTransactionDialog {

	private final DesktopMain owner;
	private final String message;
	private int option;

	public KEndOfTransactionDialog(DesktopMain owner, String message) {
		this.owner = owner;
		this.message = message;
	}

	public void show() {
		if (KOptionPane.headless(message))
			option = (Integer) KOptionPane.answer(0);
		else
			option = JOptionPane.showOptionDialog(owner, message, "", JOptionPane.DEFAULT_OPTION,
					JOptionPane.INFORMATION_MESSAGE, null, new String[] { "Continue", "Close" }, "Close");
	}

	public int getOption() {
		return option;
	}
}
