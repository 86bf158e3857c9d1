/*
 * A side panel shown by the navigator; the navigator only checks whether one is open.
 */
package unnamed;

public final class PanelState {
    public final String title;

    public PanelState(String title) {
        this.title = title;
    }
}
