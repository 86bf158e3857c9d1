/*
 * What a text input session talks to: the view that has the input connection, a lazy
 * InputMethodManager, and the keyboard controller (a KeyboardController).
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public final class InputConnectionInfo {
    public final Object view;
    public final Object inputMethodManager;
    public final Object keyboard;

    public InputConnectionInfo(View view) {
        this.view = view;
        this.inputMethodManager = (LazyValue) () -> view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        this.keyboard = new KeyboardController(view, null);
    }
}
