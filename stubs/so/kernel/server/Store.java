// Stand-in for the host framework: the document registry (un/asyaim/documents.properties) and the
// document store, one text file a document in the data folder (system property asyaim.data).
package so.kernel.server;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.io.Writer;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import so.kernel.core.DataElement;
import so.kernel.core.DataSet;
import so.kernel.core.Document;

public final class Store {

	private static final String DATE = "yyyy-MM-dd HH:mm:ss";
	private static final Properties REGISTRY = new Properties();
	private static final Map<String, ServerDocument> SERVERS = new HashMap<>();

	static {
		try (InputStream in = Store.class.getResourceAsStream("/un/asyaim/documents.properties")) {
			REGISTRY.load(in);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	private Store() {
	}

	/** The registry name behind an alias such as "un.asybrk B_asysad", or the name itself. */
	public static String resolve(String name) {
		String line = REGISTRY.getProperty(name, "").trim();
		return line.isEmpty() || line.contains(" ") ? name : line;
	}

	/** The D_, DC_ and VD_ class names of a document; null when it is not registered. */
	public static String[] classes(String name) {
		String line = REGISTRY.getProperty(resolve(name));
		return line == null ? null : line.trim().split("\\s+");
	}

	/** The element paths of the stored key; none when Store numbers the documents. */
	public static String[] keys(String name) {
		String line = REGISTRY.getProperty(resolve(name) + ".key", "").trim();
		return line.isEmpty() ? new String[0] : line.split("\\s+");
	}

	/** The tool bar actions, "code label" pairs separated by commas. */
	public static String actions(String name) {
		return REGISTRY.getProperty(resolve(name) + ".actions", "");
	}

	/** A new, empty document of that name. */
	public static Document create(String name) {
		try {
			Document doc = (Document) Class.forName(classes(name)[0]).getDeclaredConstructor().newInstance();
			doc.setName(resolve(name));
			return doc;
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException("Cannot create document " + name, e);
		}
	}

	/** The server part's answer to a middle event; null when the document has none. */
	public static DataSet answer(String name, int id, Document doc) {
		ServerDocument server = server(name);
		return server == null ? null : server.applyMiddleEvent(id, doc);
	}

	/** Stores a document through its server part, or as it is when it has none. */
	public static void store(Document doc) {
		ServerDocument server = server(doc.getName());
		if (server == null)
			write(doc);
		else
			server.store(doc);
	}

	private static synchronized ServerDocument server(String name) {
		String cls = REGISTRY.getProperty(resolve(name) + ".server");
		if (cls == null)
			return null;
		return SERVERS.computeIfAbsent(cls.trim(), c -> {
			try {
				return (ServerDocument) Class.forName(c).getDeclaredConstructor().newInstance();
			} catch (ReflectiveOperationException e) {
				throw new IllegalStateException("Cannot create server part " + c, e);
			}
		});
	}

	public static File folder() {
		return new File(System.getProperty("asyaim.data", "data"));
	}

	/** The stored file of the document with these key values. */
	public static File file(String name, String... keyValues) {
		StringBuilder base = new StringBuilder();
		for (String v : keyValues)
			base.append(base.length() == 0 ? "" : "_").append(URLEncoder.encode(v == null ? "" : v.trim(), StandardCharsets.UTF_8));
		return new File(new File(folder(), resolve(name)), base + ".properties");
	}

	/** The values of the key elements of document NAME, read at their paths below the set. */
	public static String[] keyValues(String name, DataSet set) {
		String[] keys = keys(name);
		String[] values = new String[keys.length];
		for (int i = 0; i < keys.length; i++)
			values[i] = set.elementAt(keys[i]).getString("");
		return values;
	}

	/** The stored file of a document; with suffix, a file beside it, e.g. ".model". */
	public static File file(Document doc, String suffix) {
		String[] values = keyValues(doc.getName(), doc);
		if (values.length == 0) {
			String[] stored = new File(folder(), doc.getName()).list((d, f) -> f.endsWith(".properties"));
			values = new String[] { String.valueOf(stored == null ? 1 : stored.length + 1) };
		}
		File file = file(doc.getName(), values);
		return suffix == null ? file : new File(file.getPath().replaceAll("\\.properties$", suffix));
	}

	/** Writes every element that has a content, by its path. */
	public static File write(Document doc) {
		File file = file(doc, null);
		Properties p = new Properties();
		for (DataElement e : doc.allElements())
			if (e.getContent() != null)
				p.setProperty(e.getPath(), e.getContent() instanceof Date
						? new SimpleDateFormat(DATE).format(e.getContent()) : String.valueOf(e.getContent()));
		file.getParentFile().mkdirs();
		try (Writer w = Files.newBufferedWriter(file.toPath(), StandardCharsets.UTF_8)) {
			p.store(w, doc.getName());
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		return file;
	}


	/** The stored document with these key values, as original content; null when none. */
	public static Document load(String name, String... keyValues) {
		return read(name, file(name, keyValues));
	}

	/** Every stored document of that name. */
	public static List<Document> all(String name) {
		File[] files = new File(folder(), resolve(name)).listFiles((d, f) -> f.endsWith(".properties"));
		List<Document> docs = new ArrayList<>();
		if (files != null) {
			Arrays.sort(files);
			for (File f : files)
				docs.add(read(name, f));
		}
		return docs;
	}

	private static Document read(String name, File file) {
		if (!file.isFile())
			return null;
		Properties p = new Properties();
		try (Reader r = Files.newBufferedReader(file.toPath(), StandardCharsets.UTF_8)) {
			p.load(r);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		Document doc = create(name);
		for (String path : p.stringPropertyNames()) {
			DataElement e = doc.elementAt(path);
			if (e != null)
				e.tryToSetOriginalContent(value(p.getProperty(path)));
		}
		return doc;
	}

	private static Object value(String text) {
		if ("true".equals(text) || "false".equals(text))
			return Boolean.valueOf(text);
		if (text.matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d")) {
			try {
				return new SimpleDateFormat(DATE).parse(text);
			} catch (ParseException e) {
				return text;
			}
		}
		return text;
	}
}
