/*
 * Stand-in for AndroidX's NestedScrollView: a FrameLayout that scrolls vertically (only the type is
 * used here).
 */
package androidx.core.widget;

import android.content.Context;
import android.widget.FrameLayout;

public class NestedScrollView extends FrameLayout {
    public NestedScrollView(Context context) {
        super(context);
    }
}
