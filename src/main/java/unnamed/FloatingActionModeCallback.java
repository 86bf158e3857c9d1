/*
 * Callback of a floating action mode built from an ActionModeRequest: fills the menu when the mode
 * is created, forwards item clicks, and closes the request's session when the mode is destroyed.
 */
package unnamed;

import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;

public final class FloatingActionModeCallback extends ActionMode.Callback2 {
    public final ActionModeRequest request;

    public FloatingActionModeCallback(ActionModeRequest request) {
        this.request = request;
    }

    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
        return Boolean.TRUE.equals(request.onCreateMenu.invoke(menu));
    }

    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        return false;
    }

    @Override
    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        return Boolean.TRUE.equals(request.onItemClicked.invoke(item));
    }

    @Override
    public void onDestroyActionMode(ActionMode mode) {
        request.session.close();
    }
}
