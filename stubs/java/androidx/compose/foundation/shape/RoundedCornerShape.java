/*
 * Stand-in for Compose foundation's RoundedCornerShape; the host draws no shapes, it only keeps
 * the corner size.
 */
package androidx.compose.foundation.shape;

public final class RoundedCornerShape {
    public final float corner;

    public RoundedCornerShape(float corner) {
        this.corner = corner;
    }
}
