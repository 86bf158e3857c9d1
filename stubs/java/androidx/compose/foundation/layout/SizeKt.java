/*
 * Stand-in for Compose foundation's size modifiers. Sizes are in dp; NaN leaves a side as it is.
 */
package androidx.compose.foundation.layout;

import androidx.compose.ui.Modifier;

import composehost.Elements;

public final class SizeKt {

    private SizeKt() {
    }

    public static Modifier fillMaxSize(Modifier modifier, float fraction) {
        return modifier.then(new Elements.Size(Float.NaN, Float.NaN, fraction, fraction));
    }

    public static Modifier fillMaxWidth(Modifier modifier, float fraction) {
        return modifier.then(new Elements.Size(Float.NaN, Float.NaN, fraction, 0f));
    }

    public static Modifier fillMaxHeight(Modifier modifier, float fraction) {
        return modifier.then(new Elements.Size(Float.NaN, Float.NaN, 0f, fraction));
    }

    public static Modifier size(Modifier modifier, float width, float height) {
        return modifier.then(new Elements.Size(width, height, 0f, 0f));
    }

    public static Modifier width(Modifier modifier, float width) {
        return size(modifier, width, Float.NaN);
    }

    public static Modifier height(Modifier modifier, float height) {
        return size(modifier, Float.NaN, height);
    }

    /**
     * heightIn ignores min and max and returns the modifier as it is, unlike Compose, which keeps
     * the height within that range.
     */
    public static Modifier heightIn(Modifier modifier, float min, float max) {
        return modifier;
    }
}
