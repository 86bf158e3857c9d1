/*
 * Stand-in for the library's magnifier handle of the first magnifier API level: holds the
 * android.widget.Magnifier it wraps.
 */
package unnamed;

import android.widget.Magnifier;

public class LegacyMagnifierHandle implements MagnifierHandle {
    public final Magnifier magnifier;

    public LegacyMagnifierHandle(Magnifier magnifier) {
        this.magnifier = magnifier;
    }

    @Override
    public Magnifier getMagnifier() {
        return magnifier;
    }
}
