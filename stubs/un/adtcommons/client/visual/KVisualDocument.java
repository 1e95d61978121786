// Stand-in for the host framework: the visual document, one tab a form.
package un.adtcommons.client.visual;

import java.awt.BorderLayout;
import java.util.Locale;

import javax.swing.JPanel;
import javax.swing.JTabbedPane;

import so.kernel.client.VisualForm;
import so.kernel.core.Document;

public abstract class KVisualDocument extends JPanel {

	private static final long serialVersionUID = 1L;
	private final JTabbedPane tabs = new JTabbedPane();
	private String title;
	private Document document;

	public KVisualDocument() {
		super(new BorderLayout());
		setLocale(Locale.getDefault());
		add(tabs);
	}

	protected abstract void initializeForms();

	public void setTitle(String title) {
		this.title = title;
	}

	public String getTitle() {
		return title;
	}

	public void addForm(VisualForm form) {
		tabs.addTab(form.getTitle(), form);
	}

	public Document getDocument() {
		return document;
	}

	/** Builds forms and pages, then binds each page's facets and runs its rules. */
	public void initialize(Document document) {
		this.document = document;
		initializeForms();
		for (int i = 0; i < tabs.getTabCount(); i++)
			for (AWVisualTemplate page : ((VisualForm) tabs.getComponentAt(i)).initialize()) {
				page.document = document;
				page.initFacets();
				page.initRules();
			}
	}
}
