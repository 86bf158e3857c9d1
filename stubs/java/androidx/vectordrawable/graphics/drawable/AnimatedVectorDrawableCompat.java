/*
 * Stand-in for AndroidX's AnimatedVectorDrawableCompat: only the list of animation callbacks that
 * its animator listener notifies.
 */
package androidx.vectordrawable.graphics.drawable;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

import java.util.ArrayList;

public class AnimatedVectorDrawableCompat extends Drawable {
    public ArrayList<Animatable2Compat.AnimationCallback> mAnimationCallbacks = new ArrayList<>();

    @Override
    public void draw(Canvas canvas) {
    }

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
