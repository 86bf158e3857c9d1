/*
 * A final subclass that only hands its boolean to BooleanBase.
 */
package unnamed;

public final class BooleanWrapper extends BooleanBase {
    public BooleanWrapper(boolean z) {
        super(z);
    }
}
