/*
 * ToolbarActionBar's menu presenter callback: tells the window callback when a sub-menu opens and
 * when the action bar's menu closes.
 */
package unnamed;

import android.view.Window;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPresenter;

public final class MenuCallback implements MenuPresenter.Callback {
    /** Window feature id of the support action bar. */
    private static final int FEATURE_SUPPORT_ACTION_BAR = 108;

    public final ToolbarActionBar actionBar;
    private boolean closingActionMenu;

    public MenuCallback(ToolbarActionBar actionBar) {
        this.actionBar = actionBar;
    }

    @Override
    public boolean onOpenSubMenu(MenuBuilder subMenu) {
        Window.Callback callback = actionBar.windowCallback;
        callback.onMenuOpened(FEATURE_SUPPORT_ACTION_BAR, subMenu);
        return true;
    }

    @Override
    public void onCloseMenu(MenuBuilder menu, boolean allMenusAreClosing) {
        if (closingActionMenu) {
            return;
        }
        closingActionMenu = true;
        actionBar.windowCallback.onPanelClosed(FEATURE_SUPPORT_ACTION_BAR, menu);
        closingActionMenu = false;
    }
}
