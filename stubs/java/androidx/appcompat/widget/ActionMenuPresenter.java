/*
 * Stand-in for AppCompat's ActionMenuPresenter: only whether its overflow menu is showing.
 */
package androidx.appcompat.widget;

public class ActionMenuPresenter {
    private boolean overflowShowing;

    public boolean isOverflowMenuShowing() {
        return overflowShowing;
    }

    public boolean showOverflowMenu() {
        overflowShowing = true;
        return true;
    }
}
