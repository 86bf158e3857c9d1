/*
 * Stand-in for the library object that a HostBinding forwards to: it keeps the last value given to
 * update and to apply.
 */
package unnamed;

public class BindingHost {
    public int updated;
    public int applied;

    public static void update(BindingHost host, int value) {
        host.updated = value;
    }

    public static void apply(BindingHost host, int value) {
        host.applied = value;
    }
}
