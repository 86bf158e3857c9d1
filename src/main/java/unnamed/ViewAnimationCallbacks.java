/*
 * Start, end and cancel notifications of a view animation, forwarded by AnimatorDispatcher.
 */
package unnamed;

public interface ViewAnimationCallbacks {
    void onStart();

    void onEnd();

    void onCancel();
}
