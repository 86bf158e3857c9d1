/*
 * One animator listener whose behaviour depends on mode. Mode 0 resets fields of an
 * ActionBarOverlayLayout, mode 1 forwards start and end to an AnimatedTransition's listeners, mode
 * 2 resets a FocusRingDrawable on cancel, and mode 3 forwards start, end and cancel to
 * ViewAnimationCallbacks. Any event a mode does not handle falls to the AnimatorListenerAdapter
 * default.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import androidx.appcompat.widget.ActionBarOverlayLayout;

import androidx.vectordrawable.graphics.drawable.Animatable2Compat;
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat;

import com.google.android.material.focus.FocusRingDrawable;

import java.util.ArrayList;

public final class AnimatorDispatcher extends AnimatorListenerAdapter {

    public final int mode;

    /**
     * Cast per mode without checking, so it has to be of the type that mode expects, or the
     * callback throws ClassCastException.
     */
    public final Object target;

    public AnimatorDispatcher(int i, Object obj) {
        super();
        this.mode = i;
        this.target = obj;
    }

    public AnimatorDispatcher(ViewAnimationCallbacks cb, View view) {
        super();
        // Always selects mode 3 with cb as the target.
        this.mode = 3;
        this.target = cb;
    }


    @Override
    public void onAnimationCancel(Animator animator) {

        int i = this.mode;
        Object obj = this.target;
        // Mode 1 has no cancel handling here and takes the default branch.
        switch (i) {
            case 0:
                ActionBarOverlayLayout overlayLayout = (ActionBarOverlayLayout) obj;
                // Cancel and end both set E to null and r to false, so the layout is reset the
                // same way however the animation stops.
                overlayLayout.mCurrentActionBarTopAnimator = null;
                overlayLayout.mAnimatingForFling = false;
                return;
            case 2:
                super.onAnimationCancel(animator);
                FocusRingDrawable ringDrawable = (FocusRingDrawable) obj;
                // Sets s back to 1.0 and invalidates, so the drawable redraws with that value.
                ringDrawable.s = 1.0f;
                ringDrawable.invalidateSelf();
                return;
            case 3:
                ViewAnimationCallbacks base = (ViewAnimationCallbacks) obj;
                base.onCancel();
                return;
            default:
                super.onAnimationCancel(animator);

        }
    }

    @Override
    public void onAnimationEnd(Animator animator) {

        int i = this.mode;
        Object obj = this.target;
        switch (i) {
            case 0:
                ActionBarOverlayLayout overlayLayout = (ActionBarOverlayLayout) obj;
                overlayLayout.mCurrentActionBarTopAnimator = null;
                overlayLayout.mAnimatingForFling = false;
                return;
            case 1:
                AnimatedVectorDrawableCompat transition = (AnimatedVectorDrawableCompat) obj;
                // Listeners are read from a copy of m, so a listener that changes m during its
                // callback does not disturb the iteration.
                ArrayList arrayList = new ArrayList(transition.mAnimationCallbacks);
                int size = arrayList.size();
                for (int i2 = 0; i2 < size; i2++) {
                    Animatable2Compat.AnimationCallback transitionListener = (Animatable2Compat.AnimationCallback) arrayList.get(i2);

                    transitionListener.onAnimationEnd(transition);
                }
                return;
            case 3:
                ViewAnimationCallbacks base = (ViewAnimationCallbacks) obj;
                base.onEnd();
                return;
            default:
                super.onAnimationEnd(animator);

        }
    }

    @Override
    public void onAnimationStart(Animator animator) {

        int i = this.mode;
        Object obj = this.target;
        switch (i) {
            case 1:
                AnimatedVectorDrawableCompat transition = (AnimatedVectorDrawableCompat) obj;
                // Follows the same copy-then-notify order as onAnimationEnd, calling
                // onTransitionStart on each listener instead.
                ArrayList propertySnapshot = new ArrayList(transition.mAnimationCallbacks);
                int size = propertySnapshot.size();
                for (int i2 = 0; i2 < size; i2++) {
                    Animatable2Compat.AnimationCallback transitionListener = (Animatable2Compat.AnimationCallback) propertySnapshot.get(i2);

                    transitionListener.onAnimationStart(transition);
                }
                return;
            case 3:
                ViewAnimationCallbacks base = (ViewAnimationCallbacks) obj;
                base.onStart();
                return;
            default:
                super.onAnimationStart(animator);

        }
    }
}
