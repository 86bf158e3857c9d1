/*
 * Stand-in for the library's magnifier handle of the later magnifier API level (the one whose zoom
 * can be updated), made for the android.widget.Magnifier it wraps.
 */
package unnamed;

import android.widget.Magnifier;

public final class ModernMagnifierHandle extends LegacyMagnifierHandle {
    public ModernMagnifierHandle(Magnifier magnifier) {
        super(magnifier);
    }
}
