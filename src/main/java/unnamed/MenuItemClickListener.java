/*
 * ToolbarActionBar's menu listener: a click on a toolbar item goes to the window callback as a
 * selection of the options panel, and a menu mode change opens or closes the action bar panel.
 */
package unnamed;

import android.view.MenuItem;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.Toolbar;

public final class MenuItemClickListener implements Toolbar.OnMenuItemClickListener, MenuBuilder.Callback {
    /** Window feature id of the support action bar. */
    private static final int FEATURE_SUPPORT_ACTION_BAR = 108;

    public final ToolbarActionBar actionBar;

    public MenuItemClickListener(ToolbarActionBar actionBar) {
        this.actionBar = actionBar;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        return actionBar.windowCallback.onMenuItemSelected(0, item);
    }

    @Override
    public boolean onMenuItemSelected(MenuBuilder menu, MenuItem item) {
        return false;
    }

    @Override
    public void onMenuModeChange(MenuBuilder menu) {
        if (actionBar.toolbarWrapper.isOverflowMenuShowing()) {
            actionBar.windowCallback.onPanelClosed(FEATURE_SUPPORT_ACTION_BAR, menu);
        } else if (actionBar.windowCallback.onPreparePanel(0, null, menu)) {
            actionBar.windowCallback.onMenuOpened(FEATURE_SUPPORT_ACTION_BAR, menu);
        }
    }
}
