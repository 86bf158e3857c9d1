/*
 * A text input session of a view: the queued commands (TextInputCommand), the pending frame
 * callback that will fold them (DispatchRunnable 21) and what the session talks to.
 */
package unnamed;

import android.view.View;

public final class TextInputService {
    public final View view;
    public final InputConnectionInfo inputMethods;
    public final CommandQueue commandQueue = new CommandQueue();
    public Object pendingFrame;

    public TextInputService(View view) {
        this.view = view;
        this.inputMethods = new InputConnectionInfo(view);
    }
}
