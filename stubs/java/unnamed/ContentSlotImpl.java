/*
 * Stand-in for the library composable that ContentSlot calls: a row with an icon, a text, an
 * enabled flag, a style, a composable slot and an action. The host shows its text.
 */
package unnamed;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ContentSlotImpl {
    private ContentSlotImpl() {
    }

    public static void render(String text, boolean enabled, Theme theme, ImageVector icon, Function2 slot, Function0 action, Composer composer, int changed) {
        TextKt.text(composer, Modifier.Companion, text, 16L);
    }
}
