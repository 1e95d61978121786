// Stand-in for the host framework: marks a visual document that can be zoomed (no zoom here).
package so.kernel.client;

public interface Zoomable {
}
