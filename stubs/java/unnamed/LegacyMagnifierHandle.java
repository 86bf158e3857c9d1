/*
 * Stand-in for the library's magnifier handle of the first magnifier API level, made for the
 * android.widget.Magnifier it wraps.
 */
package unnamed;

import android.widget.Magnifier;

public class LegacyMagnifierHandle implements MagnifierHandle {

    public LegacyMagnifierHandle(Magnifier magnifier) {
    }
}
