/*
 * A side panel shown by the navigator over its levels; no input reads it, and clearing the
 * navigator's draw cache (clearDrawCache) drops it.
 */
package unnamed;

public final class PanelState {
    public final String title;

    public PanelState(String title) {
        this.title = title;
    }
}
