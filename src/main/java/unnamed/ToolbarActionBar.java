/*
 * Adapts a Toolbar to the ActionBar interface through a ToolbarWrapper that holds the toolbar, its
 * title, its display options and the chained window callback. Titles reach the toolbar only while
 * the wrapper has no title of its own and the 8 bit of displayOptions is on. ensureMenu wires the
 * menu callbacks lazily, the first time a menu is needed. Overflow refreshes go through one shared
 * MenuUpdater that is removed before being posted, so at most one refresh is queued. Most queries
 * simply read state from the toolbar or its ActionMenuView.
 */
package unnamed;

import android.content.Context;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.Window;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.view.menu.MenuItemImpl;
import androidx.appcompat.widget.ActionMenuPresenter;
import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.widget.ToolbarWidgetWrapper;
import androidx.core.view.ViewCompat;

import java.util.ArrayList;
import java.util.WeakHashMap;

public final class ToolbarActionBar extends ActionBar {
    public final ToolbarWidgetWrapper toolbarWrapper;
    public final Window.Callback windowCallback;
    /**
     * A single Runnable instance, so the removeCallbacks calls in postOverflowMenuUpdate and
     * cancelPendingUpdate can find the one that is queued.
     */
    public final MenuUpdater menuUpdater = new MenuUpdater(11, ToolbarActionBar.this);
    /**
     * Set once ensureMenu has installed the menu callbacks; never reset.
     */
    public boolean menuInitialized;
    public final MenuItemClickListener menuItemListener;
    public final ArrayList menuItems = new ArrayList();
    /**
     * Last visibility passed to setMenuVisibility, used to ignore repeated calls with the same
     * value.
     */
    public boolean menuVisible;
    public boolean titleSet;

    public ToolbarActionBar(Toolbar toolbar, CharSequence title, Window.Callback chainedCallback) {
        final MenuItemClickListener menuItemClickListener;
        menuItemClickListener = new MenuItemClickListener(this);
        ToolbarWidgetWrapper toolbarWrapper;

        toolbarWrapper = new ToolbarWidgetWrapper(toolbar, false);
        this.toolbarWrapper = toolbarWrapper;
        // Null check: without a callback the constructor throws before wiring anything.
        chainedCallback.getClass();

        // Both this object and the wrapper keep the chained callback, while toolbar menu clicks go
        // to a listener bound to this action bar.
        this.windowCallback = chainedCallback;
        toolbarWrapper.mWindowCallback = chainedCallback;
        toolbar.setOnMenuItemClickListener(menuItemClickListener);

        boolean titleSet = toolbarWrapper.mTitleSet;
        // The initial title is skipped entirely if the wrapper already has one set. When the 8
        // display bit is off, the title is stored but not shown.
        if (!titleSet) {
            toolbarWrapper.mTitle = title;
            if ((toolbarWrapper.mDisplayOpts & 8) != 0) {
                toolbar.setTitle(title);
                if (titleSet) {
                    toolbar.getRootView().setAccessibilityPaneTitle(title);
                }
            }
        }

        this.menuItemListener = new MenuItemClickListener(ToolbarActionBar.this);
    }

    @Override
    public boolean isOverflowMenuShowing() {
        ToolbarWidgetWrapper toolbarWrapper;
        Toolbar toolbar;
        ActionMenuView actionMenuView;
        ActionMenuPresenter popup;

        toolbarWrapper = this.toolbarWrapper;
        toolbar = toolbarWrapper.mToolbar;
        actionMenuView = toolbar.mMenuView;
        // True only if the menu view and its presenter both exist and the presenter reports an
        // open overflow. A toolbar with no menu view yet gives false.
        if ((actionMenuView != null && (popup = actionMenuView.mPresenter) != null && popup.isOverflowMenuShowing()) == true) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean collapseActionView() {
        ToolbarWidgetWrapper toolbarWrapper;
        Toolbar toolbar;
        Toolbar.ExpandedActionViewMenuPresenter expanded;
        MenuItemImpl expandedItem;
        boolean isValidItem;

        toolbarWrapper = this.toolbarWrapper;
        toolbar = toolbarWrapper.mToolbar;
        expanded = toolbar.mExpandedMenuPresenter;
        // Returns false when nothing is expanded; otherwise collapses the expanded item's action
        // view and returns true.
        if (!(expanded != null && (expandedItem = expanded.mCurrentExpandedItem) != null)) {
            isValidItem = false;
        } else {
            if (expanded == null) {
                expandedItem = null;
            }
            if (expandedItem != null) {
                expandedItem.collapseActionView();
            }

            isValidItem = true;
        }

        return isValidItem == true;

    }

    @Override
    public void dispatchMenuVisibilityChanged(boolean visible) {
        ArrayList items;
        Object item;

        // Only an actual change of visibility is recorded.
        if (visible != this.menuVisible) {
            this.menuVisible = visible;
            items = this.menuItems;
            if (items.size() > 0) {
                item = items.get(0);
                item.getClass();

                Assertions.fail();
            }
        }
    }

    @Override
    public int getDisplayOptions() {
        return toolbarWrapper.mDisplayOpts;
    }

    @Override
    public void setHomeButtonEnabled(boolean enabled) {
    }

    @Override
    public void setDefaultDisplayHomeAsUpEnabled(boolean showHomeAsUp) {
    }

    @Override
    public Context getThemedContext() {
        ToolbarWidgetWrapper toolbarWrapper;
        Toolbar toolbar;
        Context context;

        toolbarWrapper = this.toolbarWrapper;
        toolbar = toolbarWrapper.mToolbar;
        context = toolbar.getContext();
        return context;
    }

    @Override
    public boolean invalidateOptionsMenu() {
        ToolbarWidgetWrapper toolbarWrapper;
        Toolbar toolbar;
        MenuUpdater menuUpdater;
        Toolbar resolvedRoot;
        WeakHashMap poolingTags;

        toolbarWrapper = this.toolbarWrapper;
        toolbar = toolbarWrapper.mToolbar;
        menuUpdater = this.menuUpdater;
        // Dropping any pending run before posting means repeated calls within one frame queue a
        // single update on the next animation frame. The result is always true.
        toolbar.removeCallbacks(menuUpdater);

        resolvedRoot = toolbarWrapper.mToolbar;
        poolingTags = ViewCompat.sViewPropertyAnimatorMap;
        resolvedRoot.postOnAnimation(menuUpdater);
        return true;
    }

    @Override
    public void dismissPopups() {
    }

    @Override
    public void setWindowTitle(CharSequence title) {
        ToolbarWidgetWrapper toolbarWrapper;
        Toolbar toolbar;

        toolbarWrapper = this.toolbarWrapper;
        if (!toolbarWrapper.mTitleSet) {
            toolbar = toolbarWrapper.mToolbar;

            toolbarWrapper.mTitle = title;
            if ((toolbarWrapper.mDisplayOpts & 8) != 0) {
                toolbar.setTitle(title);
                if (toolbarWrapper.mTitleSet) {
                    toolbar.getRootView().setAccessibilityPaneTitle(title);
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        ToolbarWidgetWrapper toolbarWrapper;
        Toolbar toolbar;

        toolbarWrapper = this.toolbarWrapper;
        toolbar = toolbarWrapper.mToolbar;
        toolbar.removeCallbacks(this.menuUpdater);
    }

    public Menu ensureMenu() {
        ToolbarWidgetWrapper toolbarWrapper;
        Toolbar mainToolbar;

        // First call only: stores a new MenuCallback and MenuItemClickListener in the toolbar's V
        // and W fields and, when its menu view already exists, in that view's C and D fields.
        if (!this.menuInitialized) {
            MenuCallback menuCallback;
            MenuItemClickListener menuItemListener;
            Toolbar toolbar;
            ActionMenuView menuView;

            menuCallback = new MenuCallback(this);
            menuItemListener = new MenuItemClickListener(this);
            toolbarWrapper = this.toolbarWrapper;
            toolbar = toolbarWrapper.mToolbar;

            toolbar.mActionMenuPresenterCallback = menuCallback;
            toolbar.mMenuBuilderCallback = menuItemListener;

            menuView = toolbar.mMenuView;
            if (menuView != null) {
                menuView.mActionMenuPresenterCallback = menuCallback;
                menuView.mMenuBuilderCallback = menuItemListener;
            }

            this.menuInitialized = true;
        }

        toolbarWrapper = this.toolbarWrapper;
        mainToolbar = toolbarWrapper.mToolbar;
        return mainToolbar.getMenu();
    }

    @Override
    public boolean onKeyShortcut(int keyCode, KeyEvent event) {
        Menu menu;
        KeyCharacterMap charMap;
        boolean consumed;
        boolean qwertyMode;

        menu = ensureMenu();
        // A null menu reports the key as not consumed.
        if (menu != null) {
            charMap = KeyCharacterMap.load(event.getDeviceId());
            // Keyboard type 1 is KeyCharacterMap.NUMERIC, so every non-numeric keyboard switches
            // the menu to qwerty shortcuts before matching.
            qwertyMode = charMap.getKeyboardType() != 1;
            menu.setQwertyMode(qwertyMode);
            consumed = Boolean.valueOf(menu.performShortcut(keyCode, event, 0)).booleanValue();
        } else {
            consumed = false;
        }

        return consumed;
    }

    @Override
    public boolean onMenuKeyEvent(KeyEvent event) {
        // Action 1 is KeyEvent.ACTION_UP, so the overflow menu opens on key release only, yet both
        // down and up events are reported as handled.
        if (event.getAction() == 1) {
            openOptionsMenu();
        }

        return true;
    }

    @Override
    public boolean openOptionsMenu() {
        ToolbarWidgetWrapper toolbarWrapper;
        Toolbar toolbar;
        boolean shown;

        toolbarWrapper = this.toolbarWrapper;
        toolbar = toolbarWrapper.mToolbar;
        // The result is whatever the toolbar's u method reports.
        shown = toolbar.showOverflowMenu();

        return shown;
    }
}
