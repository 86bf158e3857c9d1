/*
 * Runs the end-of-transition cleanup on a shared TransitionOwner, and the variant chooses how much
 * is reset. Variant 0 resets translation, hides the panel, clears the pending animator, releases
 * the holder's token and requests insets on the anchor. Every other variant only clears the
 * pending animator and requests a new layout of the panel.
 */
package unnamed;

import android.view.View;

public final class TransitionEndAction extends BaseTask {
    public final int variant;
    public final TransitionOwner owner;

    public TransitionEndAction(TransitionOwner transitionOwner, int i) {
        super();
        this.variant = i;
        this.owner = transitionOwner;
    }

    @Override
    public final void run() {
        int i = this.variant;
        TransitionOwner transitionOwner = this.owner;
        switch (i) {
            case 0:
                // Translation is reset only when translateEnabled is set and an overlay exists.
                // The panel is reset together with the overlay, never on its own.
                if (transitionOwner.translateEnabled) {
                    View view = transitionOwner.overlay;
                    if (view != null) {
                        view.setTranslationY(0.0f);
                        transitionOwner.panel.setTranslationY(0.0f);
                    }
                }
                // 8 is View.GONE, so the hidden panel takes no layout space.
                transitionOwner.panel.setVisibility(8);
                transitionOwner.panel.setTransitioning(false);
                transitionOwner.pendingAnimator = null;
                MemoizedWriter holder = transitionOwner.holder;
                // The token is released once and then both token and holder are cleared, so a
                // repeated run skips the release.
                if (holder != null) {
                    holder.release(transitionOwner.token);
                    transitionOwner.token = null;
                    transitionOwner.holder = null;
                }
                View view2 = transitionOwner.anchor;
                if (view2 != null) {
                    view2.requestApplyInsets();
                }
                return;
            default:
                transitionOwner.pendingAnimator = null;
                transitionOwner.panel.requestLayout();
                return;
        }
    }
}
