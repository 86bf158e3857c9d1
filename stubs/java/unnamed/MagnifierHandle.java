/*
 * Stand-in for a library's handle of an android.widget.Magnifier (Compose foundation's platform
 * magnifier): the magnifier it wraps.
 */
package unnamed;

import android.widget.Magnifier;

public interface MagnifierHandle extends ViewHandle {
    Magnifier getMagnifier();
}
