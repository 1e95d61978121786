// Stand-in for the host framework: one value of a document, with its original value, enabled
// state, error and rules; the facets bound to it listen to its changes.
package so.kernel.core;

import java.awt.Component;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class DataElement {

	private final DataSet parent;
	private final String name;
	private final Rules rules = new Rules();
	private final List<Runnable> listeners = new ArrayList<>();
	private final List<Component> editors = new ArrayList<>();
	private Object content;
	private Object originalContent;
	private boolean enabled = true;
	private String error;

	DataElement(DataSet parent, String name) {
		this.parent = parent;
		this.name = name;
	}

	/** The dotted path from the document, e.g. IDE.CUO.COD. */
	public String getPath() {
		String above = parent.getPath();
		return above.isEmpty() ? name : above + "." + name;
	}

	public Object getContent() {
		return content;
	}

	public Object getOriginalContent() {
		return originalContent;
	}

	public String getString() {
		return content == null ? null : String.valueOf(content);
	}

	public String getString(String defaultValue) {
		return content == null ? defaultValue : String.valueOf(content);
	}

	public boolean getBoolean(boolean defaultValue) {
		if (content instanceof Boolean)
			return (Boolean) content;
		return content == null ? defaultValue : Boolean.parseBoolean(content.toString().trim());
	}

	/** The content read as a number; 0 when there is none. */
	public int getInt() {
		if (content instanceof Number)
			return ((Number) content).intValue();
		try {
			return content == null ? 0 : (int) Double.parseDouble(content.toString().trim());
		} catch (NumberFormatException ex) {
			return 0;
		}
	}

	/** Sets the content; when it changes, the DATA_CHANGED rules run. */
	public boolean tryToSetContent(Object value) {
		if (Objects.equals(content, value))
			return false;
		content = value;
		error = null;
		changed();
		fire(new KernelEvent(KernelEventConstants.DATA_CHANGED));
		return true;
	}

	public boolean tryToSetContentNull() {
		return tryToSetContent(null);
	}

	/** Sets content and original value together, without running any rule. */
	public boolean tryToSetOriginalContent(Object value) {
		content = value;
		originalContent = value;
		error = null;
		changed();
		return true;
	}

	public void changeOriginalContent() {
		originalContent = content;
	}

	public boolean isEnabled() {
		return enabled;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
		changed();
	}

	public String getError() {
		return error;
	}

	public void setError(String error) {
		this.error = error;
		changed();
	}

	/** Asks the first bound facet to take the focus. */
	public void jumpHere() {
		if (!editors.isEmpty())
			editors.get(0).requestFocusInWindow();
	}

	/** What a facet's edit does: sets the content, then runs the DATA_VERIFY rules. */
	public void edit(Object value) {
		tryToSetContent(value);
		fire(new KernelEvent(KernelEventConstants.DATA_VERIFY));
	}

	public void addRule(Rule rule, int event) {
		rules.add(rule, event);
	}

	public void fire(KernelEvent e) {
		e.setElement(this);
		rules.apply(e);
	}

	/** A facet: its listener is called after every change of content, enabled state or error. */
	public void addFacet(Runnable listener, Component editor) {
		listeners.add(listener);
		editors.add(editor);
		listener.run();
	}

	private void changed() {
		for (Runnable l : new ArrayList<>(listeners))
			l.run();
	}
}
