/*
 * Stand-in for Compose foundation's scroll modifiers: the host wraps the node's view in a scroll
 * view.
 */
package androidx.compose.foundation;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import composehost.Elements;

public final class ScrollKt {

    private ScrollKt() {
    }

    public static ScrollState rememberScrollState(int initial, Composer composer, int changed, int defaults) {
        Object state = composer.rememberedValue();
        if (state == Composer.Companion.getEmpty()) {
            state = new ScrollState(initial);
            composer.updateRememberedValue(state);
        }
        return (ScrollState) state;
    }

    /**
     * Unlike Compose, this stub ignores state, enabled and reverseScrolling, so the state never
     * holds the scroll position.
     */
    public static Modifier verticalScroll(Modifier modifier, ScrollState state, boolean enabled, Object flingBehavior, boolean reverseScrolling) {
        return modifier.then(new Elements.Scroll(true));
    }
}
