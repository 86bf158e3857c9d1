/*
 * Runs the end-of-transition cleanup on a shared TransitionOwner, and the variant chooses how much
 * is reset. Variant 0 resets translation, hides the panel, clears the pending animator, releases
 * the holder's token and requests insets on the anchor. Every other variant only clears the
 * pending animator and requests a new layout of the panel.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.app.WindowDecorActionBar;
import androidx.appcompat.view.ActionMode;

public final class TransitionEndAction implements Runnable {
    public final int variant;
    public final WindowDecorActionBar owner;

    public TransitionEndAction(WindowDecorActionBar transitionOwner, int i) {
        super();
        this.variant = i;
        this.owner = transitionOwner;
    }

    @Override
    public final void run() {
        int i = this.variant;
        WindowDecorActionBar transitionOwner = this.owner;
        switch (i) {
            case 0:
                // Translation is reset only when translateEnabled is set and an overlay exists.
                // The panel is reset together with the overlay, never on its own.
                if (transitionOwner.mContentAnimations) {
                    View view = transitionOwner.mContentView;
                    if (view != null) {
                        view.setTranslationY(0.0f);
                        transitionOwner.mContainerView.setTranslationY(0.0f);
                    }
                }
                // 8 is View.GONE, so the hidden panel takes no layout space.
                transitionOwner.mContainerView.setVisibility(View.GONE);
                transitionOwner.mContainerView.setTransitioning(false);
                transitionOwner.mCurrentShowAnim = null;
                ActionMode.Callback holder = transitionOwner.mDeferredModeDestroyCallback;
                // The token is released once and then both token and holder are cleared, so a
                // repeated run skips the release.
                if (holder != null) {
                    holder.onDestroyActionMode(transitionOwner.mDeferredDestroyActionMode);
                    transitionOwner.mDeferredDestroyActionMode = null;
                    transitionOwner.mDeferredModeDestroyCallback = null;
                }
                View view2 = transitionOwner.mOverlayLayout;
                if (view2 != null) {
                    view2.requestApplyInsets();
                }
                return;
            default:
                transitionOwner.mCurrentShowAnim = null;
                transitionOwner.mContainerView.requestLayout();
                return;
        }
    }
}
