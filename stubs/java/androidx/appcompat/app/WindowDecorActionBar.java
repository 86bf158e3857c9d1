/*
 * Stand-in for AppCompat's WindowDecorActionBar: only the fields that its hide-animation end
 * listener touches.
 */
package androidx.appcompat.app;

import android.view.View;

import androidx.appcompat.view.ActionMode;
import androidx.appcompat.widget.ActionBarContainer;
import androidx.appcompat.widget.ActionBarOverlayLayout;

public class WindowDecorActionBar {
    public boolean mContentAnimations = true;
    public View mContentView;
    public ActionBarContainer mContainerView;
    public Object mCurrentShowAnim;
    public ActionMode mDeferredDestroyActionMode;
    public ActionMode.Callback mDeferredModeDestroyCallback;
    public ActionBarOverlayLayout mOverlayLayout;
}
