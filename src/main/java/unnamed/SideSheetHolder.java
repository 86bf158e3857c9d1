/*
 * A view's side sheet behaviour (an Object: the behaviour stand-in) for deferred state resets.
 */
package unnamed;

public final class SideSheetHolder {
    public final Object behavior;

    public SideSheetHolder(Object behavior) {
        this.behavior = behavior;
    }
}
