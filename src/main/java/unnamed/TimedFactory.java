/*
 * Contract for building a SetFactory transition from a time, a Timeline and a FloatSource.
 */
package unnamed;

import androidx.compose.ui.unit.Density;

public interface TimedFactory {
   SetFactory createTransition(long time, Timeline timeline, Density source);
}
