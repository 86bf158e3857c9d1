/*
 * Scoped node interface adding a single notifyChanged callback.
 */
package unnamed;

public interface Disposable extends ScopedNode {
    void notifyChanged();
}
