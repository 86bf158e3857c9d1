/*
 * Stand-in for the library composables that SuspendFunctionWrapper replays (cases 0 and 1: the
 * same panel in two parameter orders). The library's drawing is not available here; the stand-in
 * emits nothing.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.IntSize;

public final class SessionPanel {
    private SessionPanel() {
    }

    public static void render(int changed, int defaults, PadInputCollector collector, PanelLayout layout, PanelColors colors, SessionHolder session, Transformer transformer, Composer composer, IntSize intSize, Modifier modifier, StateSource flow, boolean enabled) {
    }

    public static void sessionContent(int changed, int changed1, PadInputCollector collector, PanelLayout layout, PanelColors colors, SessionHolder session, Transformer transformer, Composer composer, IntSize intSize, Modifier modifier, StateSource flow, boolean enabled) {
    }
}
