// Stand-in for the host framework: a named group of elements and nested data sets.
package so.kernel.core;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class DataSet {

	private DataSet parent;
	private String name = "";
	private final Map<String, DataSet> sets = new LinkedHashMap<>();
	private final Map<String, DataElement> elements = new LinkedHashMap<>();
	private Object content;

	/** The nested data set, or null when there is none. */
	public DataSet ds(String name) {
		return sets.get(name);
	}

	public DataElement de(String name) {
		DataElement element = elements.get(name);
		if (element == null)
			throw new IllegalArgumentException("No element " + name + " in '" + getPath() + "'");
		return element;
	}

	/** The element at a dotted path below this set, or null. */
	public DataElement elementAt(String path) {
		DataSet set = this;
		String[] names = path.split("\\.");
		for (int i = 0; i < names.length - 1 && set != null; i++)
			set = set.ds(names[i]);
		return set == null ? null : set.elements.get(names[names.length - 1]);
	}

	public DataSet addDataSet(String name) {
		return addDataSet(name, new DataSet());
	}

	/** Puts an existing data set under this one; an answer holds its found document so. */
	public DataSet addDataSet(String name, DataSet set) {
		if (set.parent == null) {
			set.parent = this;
			set.name = name;
		}
		sets.put(name, set);
		return set;
	}

	public DataElement addElement(String name) {
		return elements.computeIfAbsent(name, n -> new DataElement(this, n));
	}

	public void addElements(String... names) {
		for (String n : names)
			addElement(n);
	}

	/** Every element of this set, then of the sets below it, in order. */
	public List<DataElement> allElements() {
		List<DataElement> all = new ArrayList<>(elements.values());
		for (DataSet s : sets.values())
			all.addAll(s.allElements());
		return all;
	}

	/** The dotted path from the document; empty for the document itself. */
	public String getPath() {
		if (parent == null)
			return "";
		String above = parent.getPath();
		return above.isEmpty() ? name : above + "." + name;
	}

	public Object getContent() {
		return content;
	}

	public void setContent(Object content) {
		this.content = content;
	}

	/** Makes the content of every element below the original content. */
	public void changeOriginalContent() {
		for (DataElement e : allElements())
			e.changeOriginalContent();
	}

	/** Sets, as original content, every element of this set that the other holds too. */
	public void copyContentFrom(DataSet other) {
		for (Map.Entry<String, DataElement> e : elements.entrySet())
			if (other.elements.containsKey(e.getKey()))
				e.getValue().tryToSetOriginalContent(other.elements.get(e.getKey()).getContent());
		for (Map.Entry<String, DataSet> s : sets.entrySet())
			if (other.ds(s.getKey()) != null)
				s.getValue().copyContentFrom(other.ds(s.getKey()));
	}
}
