package un.asyaim.task.conf;

import so.kernel.core.Document;

/**
 * Data of the automatic task's configuration: name (key), start date, ignored IDs, retries, list
 * size, enable flag and the last declaration and execution.
 */
public class D_Conf extends Document {

	public D_Conf() {
		addElements("LNG", "IGN", "ERR");
		addDataSet("keys").addElement("OPE");
		addDataSet("SRT").addElement("DAT");
		addDataSet("LIS").addElement("NUM");
		addDataSet("OPR").addElement("EBL");
		addDataSet("LST").addElements("SAD", "DAT");
	}
}
