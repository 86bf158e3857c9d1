/*
 * A callback that is told when a pending operation fails, and that can be cleared so that later
 * failures reach nobody.
 */
package unnamed;

public abstract class FailureCallback {
    public abstract void clear();

    public abstract void onFailure(Throwable e);
}
