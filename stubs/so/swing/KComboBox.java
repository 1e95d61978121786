// Stand-in for the host framework: the combo box of the visual pages, in a small font and with a
// narrow arrow button so that a short value shows in a narrow field.
package so.swing;

import java.awt.Component;
import java.awt.Font;

import javax.swing.JButton;
import javax.swing.JComboBox;

public class KComboBox extends JComboBox<String> {

	private static final long serialVersionUID = 1L;

	public KComboBox() {
		setFont(getFont().deriveFont(Font.PLAIN, 10f));
	}

	@Override
	public void doLayout() {
		super.doLayout();
		for (Component c : getComponents())
			if (c instanceof JButton)
				c.setBounds(c.getX() + c.getWidth() - 12, c.getY(), 12, c.getHeight());
	}
}
