/*
 * Stand-in for Compose foundation's windowInsetsPadding: the host's insets are 0, so the modifier
 * is returned as it is.
 */
package androidx.compose.foundation.layout;

import androidx.compose.ui.Modifier;

public final class WindowInsetsPaddingKt {

    private WindowInsetsPaddingKt() {
    }

    public static Modifier windowInsetsPadding(Modifier modifier, WindowInsets insets) {
        return modifier;
    }
}
