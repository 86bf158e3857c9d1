/*
 * Stand-in for AndroidX's ViewCompat: only the map of view property animators it keeps per view.
 */
package androidx.core.view;

import android.view.View;

import java.util.WeakHashMap;

public class ViewCompat {
    public static WeakHashMap<View, Object> sViewPropertyAnimatorMap = null;
}
