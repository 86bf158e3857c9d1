/*
 * Single-method interface that turns a ContextWrapper into a float measurement.
 */
package unnamed;

import android.content.ContextWrapper;

public interface DensityMeasurer {
    float measure(ContextWrapper context);
}
