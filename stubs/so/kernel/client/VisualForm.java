// Stand-in for the host framework: a form of a visual document, holding one or more pages.
package so.kernel.client;

import java.awt.BorderLayout;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;

import un.adtcommons.client.visual.AWVisualTemplate;

public abstract class VisualForm extends JPanel {

	private static final long serialVersionUID = 1L;
	private final String title;
	private final List<AWVisualTemplate> pages = new ArrayList<>();

	public VisualForm() {
		this("");
	}

	public VisualForm(String title) {
		super(new BorderLayout());
		this.title = title;
	}

	protected abstract void initializePages();

	public void addPage(AWVisualTemplate page) {
		pages.add(page);
	}

	/** With false, a form of one page shows no tab strip. */
	public boolean isTabbedPaneAlwaysVisible() {
		return false;
	}

	public String getTitle() {
		return title;
	}

	/** Creates the pages and lays them out, one tab a page when there are several. */
	public List<AWVisualTemplate> initialize() {
		initializePages();
		if (pages.size() == 1 && !isTabbedPaneAlwaysVisible()) {
			add(new JScrollPane(pages.get(0)));
		} else {
			JTabbedPane tabs = new JTabbedPane();
			for (AWVisualTemplate page : pages)
				tabs.addTab(title, new JScrollPane(page));
			add(tabs);
		}
		return pages;
	}
}
