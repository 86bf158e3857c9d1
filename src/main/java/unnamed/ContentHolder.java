/*
 * Base type that keeps a two-argument function, passed to its constructor, as its delegate.
 */
package unnamed;

public abstract class ContentHolder {

    public final BinaryFunction delegate;

    public ContentHolder(BinaryFunction delegate) {
        this.delegate = delegate;
    }
}
