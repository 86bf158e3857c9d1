/*
 * A menu callback of a floating action mode, selected by kind: kind 0 fills the given Menu from
 * the content, kind 1 hands the given MenuItem to the content and, when the content handled it,
 * dismisses the mode's handler. Returns whether the menu or click was handled.
 */
package unnamed;

import android.view.Menu;
import android.view.MenuItem;

import kotlin.jvm.functions.Function1;

public final class MenuAction implements Function1<Object, Object> {
    public final ActionModeHolder holder;
    public final MenuContent content;
    public final int kind;

    public MenuAction(ActionModeHolder holder, MenuContent content, int kind) {
        this.holder = holder;
        this.content = content;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object argument) {
        switch (kind) {
            case 0:
                content.populate((Menu) argument);
                return Boolean.TRUE;
            default: {
                boolean handled = content.onItemClicked((MenuItem) argument);
                if (handled) {
                    holder.dismissHandler.dismiss();
                }
                return handled;
            }
        }
    }
}
