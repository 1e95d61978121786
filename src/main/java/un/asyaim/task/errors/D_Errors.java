package un.asyaim.task.errors;

import so.kernel.core.Document;

/**
 * Data of one entry of the automatic task's error log.
 */
public class D_Errors extends Document {

	public D_Errors() {
		addDataSet("keys").addElement("OPE");
		addElements("SAD", "INS", "STS", "MSG", "DAT");
	}
}
