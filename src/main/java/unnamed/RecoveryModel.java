/*
 * A memory-card recovery choice that the app carries out in the background (on the IO
 * dispatcher) before it refreshes its state.
 */
package unnamed;

import android.content.Context;

public interface RecoveryModel {
    void apply(Context context) throws Exception;
}
