package unnamed;

public interface IntrinsicSizeMeasurePolicy extends EventListener {
    default int minIntrinsicHeight(InputSource inputSource, IntrinsicMeasurable intrinsicMeasurable, int width) {
        IntrinsicSide side = IntrinsicSide.Height;
        IntrinsicMinMax minMax = IntrinsicMinMax.Min;
        IntrinsicRequest request = new IntrinsicRequest(intrinsicMeasurable, minMax, side, 2);
        // Only the given width enters the constraints. The height is whatever measure reports for
        // it, and that value becomes the intrinsic answer.
        long constraints = ConstraintBuilders.fixedSizeConstraints(0, width, 0, 0, 13);
        LayoutDirection layoutDirection = inputSource.getLayoutDirection();
        // A new scope is built on every query so measure sees the input source's current layout
        // direction, for example right-to-left.
        return measure(new InputMeasureScope(inputSource, layoutDirection), request, constraints).getHeight();
    }

    default int minIntrinsicWidth(InputSource inputSource, IntrinsicMeasurable intrinsicMeasurable, int height) {
        IntrinsicSide side = IntrinsicSide.Width;
        IntrinsicMinMax minMax = IntrinsicMinMax.Min;
        IntrinsicRequest request = new IntrinsicRequest(intrinsicMeasurable, minMax, side, 2);
        // The known height goes into a different position of the constraint builder than the width
        // does in the height queries.
        long constraints = ConstraintBuilders.fixedSizeConstraints(0, 0, 0, height, 7);
        LayoutDirection layoutDirection = inputSource.getLayoutDirection();
        return measure(new InputMeasureScope(inputSource, layoutDirection), request, constraints).getWidth();
    }

    default int maxIntrinsicWidth(InputSource inputSource, IntrinsicMeasurable intrinsicMeasurable, int height) {
        IntrinsicSide side = IntrinsicSide.Width;
        IntrinsicMinMax minMax = IntrinsicMinMax.Max;
        IntrinsicRequest request = new IntrinsicRequest(intrinsicMeasurable, minMax, side, 2);
        // The constraints are the same as for minIntrinsicWidth. Only the Max marker in the
        // IntrinsicRequest tells measure that the largest width is wanted.
        long constraints = ConstraintBuilders.fixedSizeConstraints(0, 0, 0, height, 7);
        LayoutDirection layoutDirection = inputSource.getLayoutDirection();
        return measure(new InputMeasureScope(inputSource, layoutDirection), request, constraints).getWidth();
    }

    default int maxIntrinsicHeight(InputSource inputSource, IntrinsicMeasurable intrinsicMeasurable, int width) {
        IntrinsicSide side = IntrinsicSide.Height;
        IntrinsicMinMax minMax = IntrinsicMinMax.Max;
        IntrinsicRequest request = new IntrinsicRequest(intrinsicMeasurable, minMax, side, 2);
        long constraints = ConstraintBuilders.fixedSizeConstraints(0, width, 0, 0, 13);
        LayoutDirection layoutDirection = inputSource.getLayoutDirection();
        return measure(new InputMeasureScope(inputSource, layoutDirection), request, constraints).getHeight();
    }

    /**
     * During intrinsic queries this receives an IntrinsicRequest as the measurable rather than a
     * real child.
     */
    LayoutResult measure(LayoutMeasureScope scope, IntrinsicMeasurable measurable, long constraints);
}
