// Stand-in for the host framework: an operation (Create, Modify, View) or a final action (Store, Update).
package so.kernel.core;

public class Operation {

	private final String name;

	public Operation(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public String getHumanName() {
		return name;
	}
}
