/*
 * Stand-in for Compose UI's AbstractComposeView: a ViewGroup that hosts a composition; only
 * disposeComposition is here.
 */
package androidx.compose.ui.platform;

import android.content.Context;
import android.view.ViewGroup;

public abstract class AbstractComposeView extends ViewGroup {
    public AbstractComposeView(Context context) {
        super(context);
    }

    /** Ends the composition that this view hosts. */
    public void disposeComposition() {
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
    }
}
