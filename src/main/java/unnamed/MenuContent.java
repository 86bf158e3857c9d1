/*
 * The items of a floating action mode's menu: fills the menu and handles a click on one of them.
 */
package unnamed;

import android.view.Menu;
import android.view.MenuItem;

public interface MenuContent {
    void populate(Menu menu);

    boolean onItemClicked(MenuItem item);
}
