/*
 * Builds packed Compose Constraints the way compiled Kotlin calls Constraints(...) with default
 * arguments: each bit of defaults that is set (bit 0 minWidth, bit 1 maxWidth, bit 2 minHeight,
 * bit 3 maxHeight) replaces that argument by its default (0 for a minimum, Constraints.Infinity for
 * a maximum), then the real ConstraintsKt.Constraints packs them. Java cannot call Kotlin's
 * synthetic Constraints$default.
 */
package unnamed;

import androidx.compose.ui.unit.ConstraintsKt;

public final class ConstraintBuilders {
    private ConstraintBuilders() {
    }

    public static long fixedSizeConstraints(int minWidth, int maxWidth, int minHeight, int maxHeight, int defaults) {
        if ((defaults & 1) != 0) {
            minWidth = 0;
        }
        if ((defaults & 2) != 0) {
            maxWidth = Integer.MAX_VALUE;
        }
        if ((defaults & 4) != 0) {
            minHeight = 0;
        }
        if ((defaults & 8) != 0) {
            maxHeight = Integer.MAX_VALUE;
        }
        return ConstraintsKt.Constraints(minWidth, maxWidth, minHeight, maxHeight);
    }
}
