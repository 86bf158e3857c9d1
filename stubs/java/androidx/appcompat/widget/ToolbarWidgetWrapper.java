/*
 * Stand-in for AppCompat's ToolbarWidgetWrapper: the toolbar with its title, display options and
 * window callback.
 */
package androidx.appcompat.widget;

import android.view.Window;

public class ToolbarWidgetWrapper {
    public Toolbar mToolbar;
    public boolean mTitleSet;
    public CharSequence mTitle;
    public int mDisplayOpts;
    public Window.Callback mWindowCallback;

    public ToolbarWidgetWrapper(Toolbar toolbar, boolean style) {
        this.mToolbar = toolbar;
        this.mTitle = toolbar.getTitle();
        this.mTitleSet = mTitle != null;
        // Title and home are shown by default (ActionBar.DISPLAY_SHOW_TITLE | DISPLAY_SHOW_HOME).
        this.mDisplayOpts = 8 | 2;
    }

    public boolean isOverflowMenuShowing() {
        return mToolbar.mMenuView != null && mToolbar.mMenuView.mPresenter != null && mToolbar.mMenuView.mPresenter.isOverflowMenuShowing();
    }
}
