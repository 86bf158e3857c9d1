/*
 * A posted refresh whose kind selects the body. Kind 11 rebuilds the options menu of a
 * ToolbarActionBar: it clears the menu and lets the window callback create and prepare it again,
 * clearing it once more when the callback declines.
 */
package unnamed;

import android.view.Menu;

public final class MenuUpdater implements Runnable {
    public final int kind;
    public final Object target;

    public MenuUpdater(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        switch (kind) {
            default: {
                ToolbarActionBar actionBar = (ToolbarActionBar) target;
                Menu menu = actionBar.ensureMenu();
                menu.clear();
                if (!actionBar.windowCallback.onCreatePanelMenu(0, menu) || !actionBar.windowCallback.onPreparePanel(0, null, menu)) {
                    menu.clear();
                }
            }
        }
    }
}
