// Stand-in for the host framework: the desktop, owner of the dialogs, and the start of the
// program: java so.kernel.client.DesktopMain NAME OPERATION [key values].
package so.kernel.client;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.SwingUtilities;

public class DesktopMain extends JComponent {

	private static final long serialVersionUID = 1L;
	private static final DesktopMain INSTANCE = new DesktopMain();
	private final transient List<DocumentHost> open = new ArrayList<>();

	public static DesktopMain sharedInstance() {
		return INSTANCE;
	}

	/** Opens the registered document NAME with Create, Modify or View (the latter two by key). */
	public DocumentHost open(String name, String operation, String... keyValues) {
		DocumentHost host = new DocumentHost(name, operation, keyValues);
		open.add(host);
		return host;
	}

	/** The program ends when its last window closes. */
	void closed(DocumentHost host) {
		open.remove(host);
		if (open.isEmpty() && !java.awt.GraphicsEnvironment.isHeadless())
			System.exit(0);
	}

	public static void main(String[] args) {
		if (args.length < 2) {
			System.err.println("Usage: DesktopMain NAME OPERATION [key values], e.g. Mdl Create or Algo View J48");
			System.exit(2);
		}
		SwingUtilities.invokeLater(() -> {
			try {
				sharedInstance().open(args[0], args[1], Arrays.copyOfRange(args, 2, args.length));
			} catch (IllegalArgumentException e) {
				System.err.println(e.getMessage());
				System.exit(1);
			}
		});
	}
}
