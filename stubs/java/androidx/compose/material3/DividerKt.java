/*
 * Stand-in for Compose material3's dividers: a node with no content that the host shows as an
 * empty layout (a line would add nothing that a reader of the screen needs).
 */
package androidx.compose.material3;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import composehost.LayoutNodes;
import kotlin.Unit;

public final class DividerKt {

    private DividerKt() {
    }

    public static void HorizontalDivider(Modifier modifier, float thickness, long color, Composer composer, int changed, int defaults) {
        divider(composer, modifier);
    }

    private static void divider(Composer composer, Modifier modifier) {
        LayoutNodes.emit(composer, modifier, null, node -> {
            node.widget = "divider";
            return Unit.INSTANCE;
        }, null);
    }
}
