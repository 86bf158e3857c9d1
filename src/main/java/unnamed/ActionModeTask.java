/*
 * Posted to a view's thread to show a floating action mode for a request; kind 0 is the only
 * task. When the view declines to start the mode, the session is closed at once.
 */
package unnamed;

import android.view.ActionMode;

public final class ActionModeTask implements Runnable {
    public final ActionModeHolder holder;
    public final ActionModeRequest request;
    public final ActionModeSession session;
    public final int kind;

    public ActionModeTask(ActionModeHolder holder, ActionModeRequest request, ActionModeSession session, int kind) {
        this.holder = holder;
        this.request = request;
        this.session = session;
        this.kind = kind;
    }

    @Override
    public void run() {
        ActionMode actionMode = request.source.startActionMode(new FloatingActionModeCallback(request), ActionMode.TYPE_FLOATING);
        if (actionMode == null) {
            session.close();
            return;
        }
        holder.actionMode = actionMode;
    }
}
