/*
 * A size with an enabled flag, as LayoutHelpers.createSizedState builds it after attaching its
 * layout entry.
 */
package unnamed;

public final class SizedState {
    public final float size;
    public final boolean enabled;

    public SizedState(float size, boolean enabled) {
        this.size = size;
        this.enabled = enabled;
    }
}
