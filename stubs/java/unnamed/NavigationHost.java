/*
 * Stand-in for the library composable that a ToolbarEntry replays (a toolbar with a title, a style,
 * sizes, a label and subtitle and three actions). The host shows its title as text.
 */
package unnamed;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;

public final class NavigationHost {
    private NavigationHost() {
    }

    public static void render(ToolbarHost host, String title, ToolbarStyle style, boolean enabled, float width, String label, String subtitle, float padding, float elevation, Function0 leading, Function0 trailing, Function0 content, Composer composer, int changed) {
        TextKt.text(composer, Modifier.Companion, title, 16L);
    }

    /** The other composable of this name (DispatchCallback kind 1 replays it): shows its text. */
    public static void render(Modifier modifier, String text, int mask, int index, boolean flag, Transformer onChange, Composer composer, int changed) {
        TextKt.text(composer, modifier, text, 16L);
    }
}
