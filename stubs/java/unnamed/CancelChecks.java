/*
 * Stand-in for the library composable that a ToggleAction replays (a labelled control with two
 * flags, a range and a callback set). The host shows its label as text.
 */
package unnamed;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class CancelChecks {
    private CancelChecks() {
    }

    public static void render(boolean count, int enabled, String label, boolean flagA, boolean flagB, int minValue, int maxValue, HeaderSet callback, Composer composer, int changed) {
        TextKt.text(composer, Modifier.Companion, label, 16L);
    }
}
