// Stand-in for the host framework: binds a combo box of fixed values to an element.
package so.kernel.core.client.facets;

import so.kernel.core.DataElement;
import so.swing.KComboBox;

public class VisualFacetJComboBox {

	private boolean showing;

	/** With mandatory false, a blank entry comes first and selecting it empties the element. */
	public VisualFacetJComboBox(DataElement element, KComboBox combo, boolean mandatory, String[] values) {
		if (!mandatory)
			combo.addItem("");
		for (String v : values)
			combo.addItem(v);
		combo.addActionListener(e -> {
			if (!showing)
				element.edit("".equals(combo.getSelectedItem()) ? null : combo.getSelectedItem());
		});
		element.addFacet(() -> {
			showing = true;
			if (element.getContent() == null)
				combo.setSelectedIndex(-1);
			else
				combo.setSelectedItem(element.getString());
			combo.setEnabled(element.isEnabled());
			showing = false;
		}, combo);
	}
}
