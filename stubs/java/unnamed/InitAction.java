/*
 * Stand-in for the library lambda that BaseView's static initializer creates: it keeps the
 * variant number it was made with; nothing runs it.
 */
package unnamed;

public final class InitAction {
    public final int variant;

    public InitAction(int variant) {
        this.variant = variant;
    }
}
