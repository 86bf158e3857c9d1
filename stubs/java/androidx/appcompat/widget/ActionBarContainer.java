/*
 * Stand-in for AppCompat's ActionBarContainer: the frame that holds the action bar views.
 */
package androidx.appcompat.widget;

import android.content.Context;
import android.widget.FrameLayout;

public class ActionBarContainer extends FrameLayout {
    private boolean isTransitioning;

    public ActionBarContainer(Context context) {
        super(context);
    }

    /** While transitioning, the container ignores touches and focus changes. */
    public void setTransitioning(boolean isTransitioning) {
        this.isTransitioning = isTransitioning;
    }
}
