// Stand-in for the host framework: the combo box of the visual pages.
package so.swing;

import javax.swing.JComboBox;

public class KComboBox extends JComboBox<String> {

	private static final long serialVersionUID = 1L;
}
