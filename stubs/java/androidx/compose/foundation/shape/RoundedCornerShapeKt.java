/*
 * Stand-in for Compose foundation's RoundedCornerShape factories.
 */
package androidx.compose.foundation.shape;

public final class RoundedCornerShapeKt {

    private RoundedCornerShapeKt() {
    }

    public static RoundedCornerShape RoundedCornerShape(float size) {
        return new RoundedCornerShape(size);
    }
}
