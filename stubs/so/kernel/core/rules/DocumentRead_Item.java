// Stand-in for the host framework: a document read on the server, as a data set (null when none).
package so.kernel.core.rules;

import so.kernel.core.DataSet;

public class DocumentRead_Item {

	private final DataSet dataSet;

	public DocumentRead_Item(DataSet dataSet) {
		this.dataSet = dataSet;
	}

	public DataSet getDataSet() {
		return dataSet;
	}
}
