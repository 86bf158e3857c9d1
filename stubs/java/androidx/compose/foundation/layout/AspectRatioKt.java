/*
 * Stand-in for Compose foundation's aspectRatio modifier; the host sizes views itself, so the
 * modifier is returned unchanged.
 */
package androidx.compose.foundation.layout;

import androidx.compose.ui.Modifier;

public final class AspectRatioKt {

    private AspectRatioKt() {
    }

    public static Modifier aspectRatio(Modifier modifier, float ratio, boolean matchHeightConstraintsFirst) {
        return modifier;
    }
}
