// Stand-in for the host framework: a visual page laid out at pixel positions, with its facets
// binding fields to the document's elements both ways. Text formats (X20, N4...) are not applied;
// the historize facets bind like text facets, without reference tables; the title stripe has no
// flag.
package un.adtcommons.client.visual;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.AbstractButton;
import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.DefaultButtonModel;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.table.TableModel;
import javax.swing.text.JTextComponent;

import so.kernel.client.elf.ElfField;
import so.kernel.client.elf.ElfFieldPool;
import so.kernel.core.DataElement;
import so.kernel.core.DataSet;
import so.kernel.core.Document;
import so.kernel.core.client.facets.VisualFacetJComboBox;

public abstract class AWVisualTemplate extends JPanel {

	private static final long serialVersionUID = 1L;
	protected transient ElfFieldPool elfFieldPool = new ElfFieldPool();
	transient Document document;

	/** bundle: the page's message bundle; the pages look their labels up themselves. */
	public AWVisualTemplate(String bundle, int width, int height) {
		setLayout(null);
		setPreferredSize(new Dimension(width, height));
	}

	public abstract void initVisualControls();

	/** Lays the controls out again, with their labels in the current language. */
	public void initVisualControlsI18n() {
		removeAll();
		initVisualControls();
	}

	public void initFacets() {
	}

	public void initRules() {
	}

	public void intermediateReinit() {
	}

	public Document getDocument() {
		return document;
	}

	public DataSet ds(String name) {
		return document.ds(name);
	}

	public void addTitleStripeAndFlag(int x, int y, int width, int height, String title) {
		JLabel stripe = new JLabel(" " + title);
		stripe.setOpaque(true);
		stripe.setBackground(new Color(0, 51, 102));
		stripe.setForeground(Color.WHITE);
		stripe.setFont(stripe.getFont().deriveFont(Font.BOLD, 14f));
		add(x, y, width, height, stripe);
	}

	/** A titled frame, kept behind the controls. */
	public void addTitledBorder(int x, int y, int width, int height, String title) {
		JPanel frame = new JPanel();
		frame.setOpaque(false);
		frame.setBorder(BorderFactory.createTitledBorder(title));
		frame.setBounds(x, y, width, height);
		add(frame);
	}

	public void add(int x, int y, int width, int height, String label) {
		add(x, y, width, height, new JLabel(label));
	}

	public void add(int x, int y, int width, int height, Component c) {
		c.setBounds(x, y, width, height);
		add(c, 0);
	}

	/** text: a check box's caption, else the tool tip. */
	public void add(int x, int y, int width, int height, Component c, String text) {
		if (c instanceof ElfField)
			((ElfField) c).setText(text);
		else if (c instanceof AbstractButton)
			((AbstractButton) c).setText(text);
		else if (c instanceof JComponent)
			((JComponent) c).setToolTipText(text);
		add(x, y, width, height, c);
	}

	public void addFacetText(ElfField field, DataElement element, String format) {
		bindText(field, element, new JTextField(), null);
	}

	public void addFacetTextHistory(ElfField field, DataElement element, String format, String history) {
		bindText(field, element, new JTextField(), null);
	}

	public void addFacetMemo(ElfField field, DataElement element) {
		JTextArea area = new JTextArea();
		area.setLineWrap(true);
		bindText(field, element, area, null);
	}

	public void addFacetMemo(ElfField field, DataElement element, String format) {
		addFacetMemo(field, element);
	}

	/** format "Date" edits dd/MM/yyyy, "Date_with_Time" dd/MM/yyyy HH:mm. */
	public void addFacetDate(ElfField field, DataElement element, String format) {
		bindText(field, element, new JTextField(), "Date".equals(format) ? "dd/MM/yyyy" : "dd/MM/yyyy HH:mm");
	}

	public void addFacetCheckBox(ElfField field, DataElement element) {
		JCheckBox box = new JCheckBox();
		box.setOpaque(false);
		field.setEditor(box, box, bindBox(box, element, field));
	}

	public void addFacet(JCheckBox box, DataElement element) {
		bindBox(box, element, null);
	}

	public void addVisualFacet(VisualFacetJComboBox facet) {
	}

	public void addFacetHistorize(ElfField field, DataElement element, TableModel model, String name) {
		addFacetText(field, element, name);
	}

	public void addFacetHistorizeMultipleData(ElfField field, DataElement element, TableModel model, int column,
			String spec, ElfField[] fields) {
		addFacetText(field, element, spec);
	}

	public void addFacetHistorizeRestricted(ElfField field, DataElement element, TableModel model, String name,
			DataElement restriction) {
		addFacetText(field, element, name);
	}

	/** Shows the content as text; an edit is taken when the field loses the focus or on Enter. */
	private void bindText(ElfField field, DataElement element, JTextComponent text, String datePattern) {
		SimpleDateFormat date = datePattern == null ? null : new SimpleDateFormat(datePattern);
		Runnable show = () -> {
			Object c = element.getContent();
			String s = c == null ? "" : date != null && c instanceof Date ? date.format(c) : String.valueOf(c);
			if (!s.equals(text.getText()))
				text.setText(s);
			text.setEditable(field.isFieldEnabled() && element.isEnabled());
			field.showError(element.getError());
		};
		Runnable commit = () -> {
			Object value = text.getText().trim().isEmpty() ? null : text.getText().trim();
			if (value != null && date != null) {
				try {
					value = date.parse((String) value);
				} catch (ParseException e) {
					show.run();
					return;
				}
			}
			element.edit(value);
		};
		text.addFocusListener(new FocusAdapter() {
			@Override
			public void focusLost(FocusEvent e) {
				commit.run();
			}
		});
		if (text instanceof JTextField)
			((JTextField) text).addActionListener(e -> commit.run());
		field.setEditor(text instanceof JTextArea ? new JScrollPane(text) : text, text, show);
		element.addFacet(show, text);
	}

	/**
	 * A check box follows its Boolean element; in a button group, one box checked clears the
	 * others. Only a changed content moves the box, so a group's switch from box to box is left alone.
	 */
	private Runnable bindBox(JCheckBox box, DataElement element, ElfField field) {
		boolean[] showing = { false };
		Boolean[] shown = { null };
		box.addItemListener(e -> {
			if (!showing[0])
				element.edit(box.isSelected());
		});
		Runnable show = () -> {
			boolean on = element.getBoolean(false);
			if (!Boolean.valueOf(on).equals(shown[0])) {
				showing[0] = true;
				ButtonGroup group = ((DefaultButtonModel) box.getModel()).getGroup();
				if (group != null && box.isSelected() && !on)
					group.clearSelection();
				else
					box.setSelected(on);
				shown[0] = on;
				showing[0] = false;
			}
			box.setEnabled((field == null || field.isFieldEnabled()) && element.isEnabled());
		};
		element.addFacet(show, box);
		return show;
	}
}
