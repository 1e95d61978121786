// Stand-in for the host framework: the combo box of the visual pages, in a small font so that a
// short value shows in a narrow field.
package so.swing;

import java.awt.Font;

import javax.swing.JComboBox;

public class KComboBox extends JComboBox<String> {

	private static final long serialVersionUID = 1L;

	public KComboBox() {
		setFont(getFont().deriveFont(Font.PLAIN, 9f));
	}
}
