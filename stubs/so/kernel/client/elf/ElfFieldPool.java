// Stand-in for the host framework: hands out the fields of a visual page.
package so.kernel.client.elf;

public class ElfFieldPool {

	public ElfField getElfField() {
		return new ElfField();
	}
}
