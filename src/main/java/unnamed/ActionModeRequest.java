/*
 * What a floating action mode is shown with: its session, the callback that fills its menu, the
 * callback that handles an item click, and the view it is anchored to.
 */
package unnamed;

import android.view.View;

import kotlin.jvm.functions.Function1;

public final class ActionModeRequest {
    public final ActionModeSession session;
    public final Function1<Object, Object> onCreateMenu;
    public final Function1<Object, Object> onItemClicked;
    public final View source;

    public ActionModeRequest(ActionModeSession session, Function1<Object, Object> onCreateMenu, Function1<Object, Object> onItemClicked, View source) {
        this.session = session;
        this.onCreateMenu = onCreateMenu;
        this.onItemClicked = onItemClicked;
        this.source = source;
    }
}
