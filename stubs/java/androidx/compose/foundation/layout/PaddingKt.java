/*
 * Stand-in for Compose foundation's padding modifiers and PaddingValues factories.
 */
package androidx.compose.foundation.layout;

import androidx.compose.ui.Modifier;

import composehost.Elements;

public final class PaddingKt {

    private PaddingKt() {
    }

    public static Modifier padding(Modifier modifier, float all) {
        return padding(modifier, all, all, all, all);
    }

    public static Modifier padding(Modifier modifier, float horizontal, float vertical) {
        return padding(modifier, horizontal, vertical, horizontal, vertical);
    }

    /**
     * Unlike Compose, which throws on negative padding, this stub accepts negative values without
     * any check.
     */
    public static Modifier padding(Modifier modifier, float start, float top, float end, float bottom) {
        return modifier.then(new Elements.Padding(start, top, end, bottom));
    }

    public static Modifier padding(Modifier modifier, PaddingValues values) {
        return padding(modifier, values.start, values.top, values.end, values.bottom);
    }

    public static PaddingValues PaddingValues(float all) {
        return new PaddingValues(all, all, all, all);
    }

    public static PaddingValues PaddingValues(float horizontal, float vertical) {
        return new PaddingValues(horizontal, vertical, horizontal, vertical);
    }

    public static PaddingValues PaddingValues(float start, float top, float end, float bottom) {
        return new PaddingValues(start, top, end, bottom);
    }
}
