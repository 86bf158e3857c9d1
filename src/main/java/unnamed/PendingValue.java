/*
 * Mutable holder that pairs a PendingTarget with an arbitrary value; both fields are public and
 * start out null.
 */
package unnamed;

public final class PendingValue {

    public PendingTarget target;

    public Object value;
}
