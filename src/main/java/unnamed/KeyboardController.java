/*
 * Shows or hides the soft keyboard for a view. impl is the controller that does it: another
 * KeyboardController, or this one when made without.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public final class KeyboardController {
    public final View view;
    public final Object impl;

    public KeyboardController(View view, Object impl) {
        this.view = view;
        this.impl = impl != null ? impl : this;
    }

    private InputMethodManager manager() {
        return (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    public void show() {
        if (impl != this) {
            ((KeyboardController) impl).show();
            return;
        }
        manager().showSoftInput(view, 0);
    }

    public void hide() {
        if (impl != this) {
            ((KeyboardController) impl).hide();
            return;
        }
        manager().hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
