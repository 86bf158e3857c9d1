/*
 * Stand-in for Compose foundation's aspectRatio modifier; the host sizes views itself and keeps no
 * ratio, so the modified node fills the space its parent gives it (as a ratio box fills one side).
 */
package androidx.compose.foundation.layout;

import androidx.compose.ui.Modifier;

public final class AspectRatioKt {

    private AspectRatioKt() {
    }

    public static Modifier aspectRatio(Modifier modifier, float ratio, boolean matchHeightConstraintsFirst) {
        return modifier.then(new composehost.Elements.Size(Float.NaN, Float.NaN, 1.0F, 1.0F));
    }
}
