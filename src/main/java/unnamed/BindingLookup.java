/*
 * One direction of a ClassBinding: the value looked up from (from) and the value it leads to (to).
 */
package unnamed;

public final class BindingLookup {
    public final Object from;
    public final Object to;

    public BindingLookup(Object from, Object to) {
        this.from = from;
        this.to = to;
    }
}
