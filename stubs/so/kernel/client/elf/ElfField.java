// Stand-in for the host framework: a field of a visual page, a holder whose editor (text field,
// text area, check box) the facet bound to it chooses.
package so.kernel.client.elf;

import java.awt.BorderLayout;
import java.awt.Color;

import javax.swing.AbstractButton;
import javax.swing.BorderFactory;
import javax.swing.JComponent;

public class ElfField extends javax.swing.JPanel {

	private static final long serialVersionUID = 1L;
	private boolean fieldEnabled = true;
	private String text;
	private JComponent editor;
	private Runnable refresh = () -> {};

	public ElfField() {
		super(new BorderLayout());
		setOpaque(false);
	}

	/** A disabled field shows its element but takes no edit. */
	@Override
	public void setEnabled(boolean enabled) {
		super.setEnabled(enabled);
		fieldEnabled = enabled;
		refresh.run();
	}

	public boolean isFieldEnabled() {
		return fieldEnabled;
	}

	/** The text given where the field is placed: a check box's caption, else its tool tip. */
	public void setText(String text) {
		this.text = text;
		if (editor instanceof AbstractButton)
			((AbstractButton) editor).setText(text);
		else if (editor != null)
			editor.setToolTipText(text);
	}

	/** Puts the facet's editor in the field; refresh shows the element in it. */
	public void setEditor(JComponent view, JComponent editor, Runnable refresh) {
		removeAll();
		add(view);
		this.editor = editor;
		this.refresh = refresh;
		setText(text);
	}

	/** An element's error shows as a red frame, its message as the tool tip. */
	public void showError(String error) {
		setBorder(error == null ? null : BorderFactory.createLineBorder(Color.RED, 2));
		editor.setToolTipText(error == null ? text : error);
	}
}
