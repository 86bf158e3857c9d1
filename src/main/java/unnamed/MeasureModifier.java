/*
 * A layout modifier that measures a child under the given constraints into a result.
 */
package unnamed;

import androidx.compose.ui.layout.LayoutModifier;
import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.MeasureResult;
import androidx.compose.ui.layout.MeasureScope;

public interface MeasureModifier extends LayoutModifier {
   MeasureResult measure(MeasureScope scope, Measurable measurable, long constraints);
}
