/*
 * Stand-in for AppCompat's BaseMenuWrapper: hands out the wrapper of a framework menu item.
 */
package androidx.appcompat.view.menu;

import android.view.MenuItem;

public class BaseMenuWrapper {
    public final MenuItem getMenuItemWrapper(MenuItem menuItem) {
        return menuItem;
    }
}
