/*
 * Stand-in for the library base class of BooleanWrapper: it holds the boolean given to its
 * constructor.
 */
package unnamed;

public abstract class BooleanBase {
    public final boolean value;

    protected BooleanBase(boolean value) {
        this.value = value;
    }
}
