package unnamed;

import androidx.compose.ui.Modifier.Element;
import androidx.compose.ui.layout.DefaultIntrinsicMeasurable;
import androidx.compose.ui.layout.IntrinsicMeasurable;
import androidx.compose.ui.layout.IntrinsicMeasureScope;
import androidx.compose.ui.layout.IntrinsicMinMax;
import androidx.compose.ui.layout.IntrinsicWidthHeight;
import androidx.compose.ui.layout.IntrinsicsMeasureScope;
import androidx.compose.ui.layout.MeasureResult;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.unit.LayoutDirection;

public interface IntrinsicSizeMeasurePolicy extends Element {
    default int minIntrinsicHeight(IntrinsicMeasureScope inputSource, IntrinsicMeasurable intrinsicMeasurable, int width) {
        IntrinsicWidthHeight side = IntrinsicWidthHeight.Height;
        IntrinsicMinMax minMax = IntrinsicMinMax.Min;
        DefaultIntrinsicMeasurable request = new DefaultIntrinsicMeasurable(intrinsicMeasurable, minMax, side);
        // Only the given width enters the constraints. The height is whatever measure reports for
        // it, and that value becomes the intrinsic answer.
        long constraints = ConstraintBuilders.fixedSizeConstraints(0, width, 0, 0, 13);
        LayoutDirection layoutDirection = inputSource.getLayoutDirection();
        // A new scope is built on every query so measure sees the input source's current layout
        // direction, for example right-to-left.
        return measure(new IntrinsicsMeasureScope(inputSource, layoutDirection), request, constraints).getHeight();
    }

    default int minIntrinsicWidth(IntrinsicMeasureScope inputSource, IntrinsicMeasurable intrinsicMeasurable, int height) {
        IntrinsicWidthHeight side = IntrinsicWidthHeight.Width;
        IntrinsicMinMax minMax = IntrinsicMinMax.Min;
        DefaultIntrinsicMeasurable request = new DefaultIntrinsicMeasurable(intrinsicMeasurable, minMax, side);
        // The known height goes into a different position of the constraint builder than the width
        // does in the height queries.
        long constraints = ConstraintBuilders.fixedSizeConstraints(0, 0, 0, height, 7);
        LayoutDirection layoutDirection = inputSource.getLayoutDirection();
        return measure(new IntrinsicsMeasureScope(inputSource, layoutDirection), request, constraints).getWidth();
    }

    default int maxIntrinsicWidth(IntrinsicMeasureScope inputSource, IntrinsicMeasurable intrinsicMeasurable, int height) {
        IntrinsicWidthHeight side = IntrinsicWidthHeight.Width;
        IntrinsicMinMax minMax = IntrinsicMinMax.Max;
        DefaultIntrinsicMeasurable request = new DefaultIntrinsicMeasurable(intrinsicMeasurable, minMax, side);
        // The constraints are the same as for minIntrinsicWidth. Only the Max marker in the
        // IntrinsicRequest tells measure that the largest width is wanted.
        long constraints = ConstraintBuilders.fixedSizeConstraints(0, 0, 0, height, 7);
        LayoutDirection layoutDirection = inputSource.getLayoutDirection();
        return measure(new IntrinsicsMeasureScope(inputSource, layoutDirection), request, constraints).getWidth();
    }

    default int maxIntrinsicHeight(IntrinsicMeasureScope inputSource, IntrinsicMeasurable intrinsicMeasurable, int width) {
        IntrinsicWidthHeight side = IntrinsicWidthHeight.Height;
        IntrinsicMinMax minMax = IntrinsicMinMax.Max;
        DefaultIntrinsicMeasurable request = new DefaultIntrinsicMeasurable(intrinsicMeasurable, minMax, side);
        long constraints = ConstraintBuilders.fixedSizeConstraints(0, width, 0, 0, 13);
        LayoutDirection layoutDirection = inputSource.getLayoutDirection();
        return measure(new IntrinsicsMeasureScope(inputSource, layoutDirection), request, constraints).getHeight();
    }

    /**
     * During intrinsic queries this receives an IntrinsicRequest as the measurable rather than a
     * real child.
     */
    MeasureResult measure(MeasureScope scope, IntrinsicMeasurable measurable, long constraints);
}
