/*
 * Stand-in for Compose foundation's background modifier: the host paints the node's view in the
 * colour (for a brush, the colour that the caller gives as its main one).
 */
package androidx.compose.foundation;

import androidx.compose.ui.Modifier;

import composehost.Elements;

public final class BackgroundKt {

    private BackgroundKt() {
    }

    public static Modifier background(Modifier modifier, long color, Object shape) {
        return modifier.then(new Elements.Background(color));
    }
}
