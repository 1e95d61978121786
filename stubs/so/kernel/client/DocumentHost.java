// Stand-in for the host framework: one opened document. It creates the D_, DC_ and VD_ of a
// registered document, runs its operation (Create: final action Store, Modify: Update, View: none),
// verifies and stores at the final action, and shows it in a window unless headless.
package so.kernel.client;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GraphicsEnvironment;
import java.awt.Toolkit;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.lang.reflect.Method;
import java.util.Arrays;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JToolBar;

import so.kernel.core.DataElement;
import so.kernel.core.Document;
import so.kernel.core.KernelEvent;
import so.kernel.core.KernelEventConstants;
import so.kernel.core.Operation;
import so.kernel.core.events.DoCloseEvent;
import so.kernel.core.events.OperationDoneEvent;
import so.kernel.core.events.StartOperationEvent;
import so.kernel.server.Store;
import so.swing.KOptionPane;
import un.adtcommons.client.visual.KVisualDocument;

public class DocumentHost {

	private final String name;
	private final Operation finalAction;
	private final Document doc;
	private final KVisualDocument vd;
	private JFrame frame;
	private boolean closed;

	DocumentHost(String name, String operation, String... keyValues) {
		String[] classes = Store.classes(name);
		if (classes == null || !Arrays.asList("Create", "Modify", "View").contains(operation))
			throw new IllegalArgumentException("No document " + name + " with operation " + operation);
		this.name = Store.resolve(name);
		finalAction = "Create".equals(operation) ? new Operation("Store")
				: "Modify".equals(operation) ? new Operation("Update") : null;
		doc = Store.create(name);
		doc.setStartedOperation(new Operation(operation));
		doc.setHost(this::hostEvent);
		Object dc = newInstance(classes[1]);
		initRules(dc, doc);
		doc.fire(new KernelEvent(KernelEventConstants.DOCUMENT_INIT));
		if (!"Create".equals(operation)) {
			Document stored = Store.load(name, keyValues);
			if (stored == null)
				throw new IllegalArgumentException("No stored " + name + " " + String.join(" ", keyValues));
			doc.copyContentFrom(stored);
		}
		vd = (KVisualDocument) newInstance(classes[2]);
		vd.initialize(doc);
		initRules(dc, doc, vd);
		doc.fire(new KernelEvent(KernelEventConstants.GUI_DOCUMENT_INIT));
		if (!GraphicsEnvironment.isHeadless())
			show();
	}

	public Document getDocument() {
		return doc;
	}

	public KVisualDocument getVisualDocument() {
		return vd;
	}

	public boolean isClosed() {
		return closed;
	}

	/** Fires the event of a tool bar action on the document. */
	public void action(int code) {
		doc.fire(new KernelEvent(code));
	}

	/** Verifies, stores and tells the document its final action is done; false when refused. */
	public boolean finalAction() {
		if (finalAction == null)
			return false;
		for (DataElement e : doc.allElements())
			e.fire(new KernelEvent(KernelEventConstants.DATA_VERIFY));
		if (refused())
			return false;
		doc.fire(new KernelEvent(KernelEventConstants.DOCUMENT_VERIFY));
		if (refused())
			return false;
		Store.store(doc);
		doc.changeOriginalContent();
		doc.fire(new OperationDoneEvent(doc, finalAction));
		return true;
	}

	public void close() {
		closed = true;
		if (frame != null)
			frame.dispose();
		DesktopMain.sharedInstance().closed(this);
	}

	private void hostEvent(KernelEvent e) {
		if (e instanceof DoCloseEvent) {
			close();
		} else if (e instanceof StartOperationEvent) {
			StartOperationEvent start = (StartOperationEvent) e;
			DesktopMain.sharedInstance().open(start.getDocumentName(), start.getOperation(),
					Store.keyValues(start.getDocumentName(), start.getKeys()));
		}
	}

	/** Shows the first element error, if any, and takes the focus there. */
	private boolean refused() {
		for (DataElement wrong : doc.allElements()) {
			if (wrong.getError() != null) {
				KOptionPane.showMessageDialog(frame, wrong.getError());
				wrong.jumpHere();
				return true;
			}
		}
		return false;
	}

	private void show() {
		JToolBar bar = new JToolBar();
		bar.setFloatable(false);
		if (finalAction != null)
			bar.add(button(finalAction.getHumanName(), this::finalAction));
		for (String action : Store.actions(name).split(",")) {
			String[] codeAndLabel = action.trim().split("\\s+", 2);
			if (codeAndLabel.length == 2)
				bar.add(button(codeAndLabel[1], () -> action(Integer.parseInt(codeAndLabel[0]))));
		}
		bar.add(button("Close", this::close));
		String title = vd.getTitle() == null ? name : vd.getTitle();
		frame = new JFrame(title + " - " + doc.getStartedOperation().getName());
		frame.setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
		frame.addWindowListener(new WindowAdapter() {
			@Override
			public void windowClosing(WindowEvent e) {
				close();
			}
		});
		frame.add(bar, BorderLayout.NORTH);
		frame.add(vd);
		Dimension screen = Toolkit.getDefaultToolkit().getScreenSize();
		frame.setSize(Math.min(1080, screen.width), Math.min(820, screen.height - 40));
		frame.setLocationByPlatform(true);
		frame.setVisible(true);
	}

	private static JButton button(String label, Runnable action) {
		JButton button = new JButton(label);
		button.addActionListener(e -> action.run());
		return button;
	}

	private static Object newInstance(String cls) {
		try {
			return Class.forName(cls).getDeclaredConstructor().newInstance();
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}

	/** Calls the DC_'s package-private initRules that takes these arguments, when it has one. */
	private static void initRules(Object dc, Object... args) {
		for (Method m : dc.getClass().getDeclaredMethods()) {
			if (!m.getName().equals("initRules") || m.getParameterCount() != args.length)
				continue;
			boolean fits = true;
			for (int i = 0; i < args.length; i++)
				fits &= m.getParameterTypes()[i].isInstance(args[i]);
			if (fits) {
				try {
					m.setAccessible(true);
					m.invoke(dc, args);
				} catch (ReflectiveOperationException e) {
					throw new IllegalStateException(e);
				}
				return;
			}
		}
	}
}
