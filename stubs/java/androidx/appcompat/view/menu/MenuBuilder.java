/*
 * Stand-in for AppCompat's MenuBuilder: a Menu; only its Callback is used here.
 */
package androidx.appcompat.view.menu;

import android.view.Menu;
import android.view.MenuItem;

public abstract class MenuBuilder implements Menu {

    /** Told when an item of the menu is selected and when the menu changes mode. */
    public interface Callback {
        boolean onMenuItemSelected(MenuBuilder menu, MenuItem item);

        void onMenuModeChange(MenuBuilder menu);
    }
}
