/*
 * Base type that keeps a two-argument function, passed to its constructor, as its delegate.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public abstract class ContentHolder {

    public final Function2 delegate;

    public ContentHolder(Function2 delegate) {
        this.delegate = delegate;
    }
}
