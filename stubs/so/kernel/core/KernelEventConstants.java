// Stand-in for the host framework: the event codes the module's rules are registered on.
package so.kernel.core;

public interface KernelEventConstants {
	int OPERATION_DONE = 1;
	int DOCUMENT_INIT = 2;
	int GUI_DOCUMENT_INIT = 3;
	int DATA_CHANGED = 4;
	int DATA_VERIFY = 5;
	int DOCUMENT_VERIFY = 6;
}
