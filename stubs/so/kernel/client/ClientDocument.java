// Stand-in for the host framework: the base of the DC_ classes, whose package-private initRules
// methods the host calls (DocumentHost).
package so.kernel.client;

public class ClientDocument {
}
