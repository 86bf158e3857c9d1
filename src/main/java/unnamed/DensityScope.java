/*
 * A read-only view of a density source, a packed size and a layout direction.
 */
package unnamed;

import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;

public interface DensityScope {
   Density getDensity();

   long getSize();

   LayoutDirection getLayoutDirection();
}
