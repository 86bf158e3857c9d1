/*
 * The state of a floating action mode shown for a view: the view, the handler dismissed when the
 * mode ends, an optional transform of the request, the running action mode and the posted tasks
 * that show and finish it (kept so that the same instance can be removed again).
 */
package unnamed;

import android.content.DialogInterface;
import android.view.ActionMode;
import android.view.View;

import kotlin.jvm.functions.Function1;

public final class ActionModeHolder {
    public final View view;
    public final DialogInterface dismissHandler;
    public Function1<Object, Object> callbackTransform;
    public Runnable showTask;
    public Runnable finishTask;
    public ActionMode actionMode;

    public ActionModeHolder(View view, DialogInterface dismissHandler) {
        this.view = view;
        this.dismissHandler = dismissHandler;
    }
}
