/*
 * Forwards action-view expand and collapse events to a delegate. The platform MenuItem first goes
 * through wrapper.wrap so the delegate receives the wrapped item, and the delegate's boolean is
 * returned unchanged.
 */
package unnamed;

import android.view.MenuItem;

import androidx.appcompat.view.menu.BaseMenuWrapper;

public final class MenuItemExpandWrapper implements MenuItem.OnActionExpandListener {
    public final BaseMenuWrapper wrapper;
    public final MenuItem.OnActionExpandListener delegate;

    public MenuItemExpandWrapper(BaseMenuWrapper wrapper, MenuItem.OnActionExpandListener delegate) {
        this.wrapper = wrapper;
        this.delegate = delegate;
    }

    @Override
    public final boolean onMenuItemActionCollapse(MenuItem item) {
        MenuItem wrappedItem;
        boolean collapsed;

        // Both directions wrap the item again on every call rather than keeping it.
        wrappedItem = wrapper.getMenuItemWrapper(item);
        collapsed = this.delegate.onMenuItemActionCollapse(wrappedItem);
        return collapsed;
    }

    @Override
    public final boolean onMenuItemActionExpand(MenuItem item) {
        MenuItem wrappedItem;
        boolean expanded;

        wrappedItem = this.wrapper.getMenuItemWrapper(item);
        expanded = this.delegate.onMenuItemActionExpand(wrappedItem);
        return expanded;
    }
}
