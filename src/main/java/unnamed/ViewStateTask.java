/*
 * A deferred job on a view (a view state update), posted through DispatchRunnable: execute runs the work the
 * task was made with, on the view.
 */
package unnamed;

import android.view.View;
import kotlin.jvm.functions.Function1;

public final class ViewStateTask {
    public final View view;
    public final Function1 work;

    public ViewStateTask(View view, Function1 work) {
        this.view = view;
        this.work = work;
    }

    public static void execute(ViewStateTask task) {
        task.work.invoke(task.view);
    }
}
