/*
 * Stand-in for AndroidX's Animatable2Compat: only its AnimationCallback.
 */
package androidx.vectordrawable.graphics.drawable;

import android.graphics.drawable.Drawable;

public interface Animatable2Compat {

    /** Told when an animated drawable starts and ends. */
    abstract class AnimationCallback {
        public void onAnimationStart(Drawable drawable) {
        }

        public void onAnimationEnd(Drawable drawable) {
        }
    }
}
