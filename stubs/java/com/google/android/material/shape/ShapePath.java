/*
 * Stand-in for Material Components' ShapePath: the outline of a shape as a list of path
 * operations (operations), with the matching shadow operations (shadowCompatOperations), its
 * start and end points and the shadow angles. Only what corner treatments use.
 */
package com.google.android.material.shape;

import java.util.ArrayList;
import java.util.List;

public class ShapePath {
    public float startX;
    public float startY;
    public float endX;
    public float endY;
    public float currentShadowAngle;
    public float endShadowAngle;
    public final List<PathArcOperation> operations = new ArrayList<>();
    public final List<ArcShadowOperation> shadowCompatOperations = new ArrayList<>();

    /** Starts a new outline at (startX, startY) with the given shadow start angle and sweep. */
    public void reset(float startX, float startY, float shadowCompatStartAngle, float shadowCompatSweepAngle) {
        this.startX = startX;
        this.startY = startY;
        this.endX = startX;
        this.endY = startY;
        this.currentShadowAngle = shadowCompatStartAngle;
        this.endShadowAngle = (shadowCompatStartAngle + shadowCompatSweepAngle) % 360.0f;
        this.operations.clear();
        this.shadowCompatOperations.clear();
    }

    /** Turns the shadow to the given angle before the next operation is added. */
    public void addConnectingShadowIfNecessary(float nextShadowAngle) {
        this.currentShadowAngle = nextShadowAngle;
    }

    /** An arc inside the rectangle (left, top, right, bottom) from startAngle over sweepAngle degrees. */
    public static class PathArcOperation {
        public final float left;
        public final float top;
        public final float right;
        public final float bottom;
        public float startAngle;
        public float sweepAngle;

        public PathArcOperation(float left, float top, float right, float bottom) {
            this.left = left;
            this.top = top;
            this.right = right;
            this.bottom = bottom;
        }
    }

    /** The shadow of one arc operation. */
    public static class ArcShadowOperation {
        public final PathArcOperation operation;

        public ArcShadowOperation(PathArcOperation operation) {
            this.operation = operation;
        }
    }
}
