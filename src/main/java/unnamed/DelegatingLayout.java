/*
 * Node whose dispatch hands each observed state pass straight to the Transformer in its public
 * delegate field.
 */
package unnamed;

public final class DelegatingLayout extends ModifierNode implements StateListener {

    public Transformer delegate;

    @Override
    public final void dispatch(ObservedState pass) {
        delegate.transform(pass);
    }
}
