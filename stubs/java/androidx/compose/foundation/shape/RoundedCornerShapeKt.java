/*
 * Stand-in for Compose foundation's RoundedCornerShape factories.
 */
package androidx.compose.foundation.shape;

public final class RoundedCornerShapeKt {

    private static final RoundedCornerShape CIRCLE = new RoundedCornerShape(-50f);

    private RoundedCornerShapeKt() {
    }

    public static RoundedCornerShape RoundedCornerShape(float size) {
        return new RoundedCornerShape(size);
    }

    /** Percent corners are kept negative to tell them from dp. */
    public static RoundedCornerShape RoundedCornerShape(int percent) {
        return new RoundedCornerShape(-percent);
    }

    public static RoundedCornerShape getCircleShape() {
        return CIRCLE;
    }
}
