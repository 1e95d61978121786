// Stand-in for the host framework: message and confirmation dialogs. Headless (tests), a dialog
// prints its message, records it in MESSAGES and takes its answer from ANSWERS, which only a
// test's own call fills (default: 0, the first option).
package so.swing;

import java.awt.Component;
import java.awt.GraphicsEnvironment;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

import javax.swing.Icon;
import javax.swing.JOptionPane;

public class KOptionPane {

	public static final List<String> MESSAGES = new ArrayList<>();
	public static final Deque<Object> ANSWERS = new ArrayDeque<>();

	public static void showMessageDialog(Component parent, Object message) {
		if (!headless(message))
			JOptionPane.showMessageDialog(parent, message);
	}

	public static int showConfirmDialog(Component parent, Object message, String title, int optionType,
			int messageType) {
		return showConfirmDialog(parent, message, title, optionType, messageType, null);
	}

	public static int showConfirmDialog(Component parent, Object message, String title, int optionType,
			int messageType, Icon icon) {
		if (headless(message))
			return (Integer) answer(0);
		return JOptionPane.showConfirmDialog(parent, message, title, optionType, messageType, icon);
	}

	/** Headless: records and prints the message, and answers true. */
	public static boolean headless(Object message) {
		if (!GraphicsEnvironment.isHeadless())
			return false;
		MESSAGES.add(String.valueOf(message));
		System.out.println(message);
		return true;
	}

	/** Headless: the next answer a test gave, or the default. */
	public static Object answer(Object defaultAnswer) {
		return ANSWERS.isEmpty() ? defaultAnswer : ANSWERS.poll();
	}
}
