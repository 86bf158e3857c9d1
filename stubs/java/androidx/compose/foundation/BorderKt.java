/*
 * Stand-in for Compose foundation's border modifier; the host draws no borders.
 */
package androidx.compose.foundation;

import androidx.compose.ui.Modifier;

public final class BorderKt {

    private BorderKt() {
    }

    public static Modifier border(Modifier modifier, float width, long color, Object shape) {
        return modifier;
    }
}
