/*
 * Tells apart pointer events that carry no touch: matches is true when no pointer of the event is
 * pressed.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerEvent;
import androidx.compose.ui.input.pointer.PointerInputChange;

public final class EventFilter {
    private EventFilter() {
    }

    public static boolean matches(PointerEvent event) {
        for (PointerInputChange change : event.getChanges()) {
            if (change.getPressed()) {
                return false;
            }
        }
        return true;
    }
}
