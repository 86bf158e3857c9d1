/*
 * Stand-in for AndroidX's OnBackPressedDispatcher: only the member that hands it the platform's
 * back-invoked dispatcher.
 */
package androidx.activity;

import android.window.OnBackInvokedDispatcher;

public class OnBackPressedDispatcher {
    private OnBackInvokedDispatcher invokedDispatcher;

    public final void setOnBackInvokedDispatcher(OnBackInvokedDispatcher invoker) {
        this.invokedDispatcher = invoker;
    }
}
