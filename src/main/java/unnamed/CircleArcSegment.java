/*
 * Quarter-circle arc segment whose size scales with the interpolation, recording the arc and the
 * path's end point.
 */
package unnamed;

import com.google.android.material.shape.CornerTreatment;
import com.google.android.material.shape.ShapePath;
import com.google.android.material.shape.ShapePath.ArcShadowOperation;
import com.google.android.material.shape.ShapePath.PathArcOperation;

public final class CircleArcSegment extends CornerTreatment {

    /* Adds a quarter-circle arc sweeping from 180 to 270 degrees. */
    @Override // shape.CornerTreatment
    public final void getCornerPath(ShapePath pathBuilder, float interpolation, float radius) {
        // Example: radius 10 and interpolation 0.5 give a scaled radius of 5, a bounding square
        // from (0,0) to (10,10) and a centre of (5,5).
        float scaledRadius = radius * interpolation;
        pathBuilder.reset(0.0f, scaledRadius, 180.0f, 90.0f);
        float diameter = scaledRadius * 2.0f;
        PathArcOperation arc = new PathArcOperation(0.0f, 0.0f, diameter, diameter);
        arc.startAngle = 180.0f;
        arc.sweepAngle = 90.0f;
        pathBuilder.operations.add(arc);
        ArcShadowOperation step = new ArcShadowOperation(arc);
        pathBuilder.addConnectingShadowIfNecessary(180.0f);
        pathBuilder.shadowCompatOperations.add(step);
        pathBuilder.currentShadowAngle = 270.0f;
        float center = (0.0f + diameter) * 0.5f;
        float halfSize = (diameter - 0.0f) / 2.0f;
        // At 270 degrees the cosine is about 0 and the sine is -1, so with halfSize 5 the end
        // point is (5, 0), the top middle of the square.
        pathBuilder.endX = (float) Math.cos(Math.toRadians(270.0)) * halfSize + center;
        pathBuilder.endY = halfSize * (float) Math.sin(Math.toRadians(270.0)) + center;
    }
}
