/*
 * Holds shared default values: a zero vector spring and an empty FloatVector, created once when
 * the class loads.
 */
package unnamed;

import androidx.compose.animation.core.AnimationSpecKt;
import androidx.compose.animation.core.SpringSpec;

public final class Defaults {

    public static final Defaults INSTANCE = new Defaults();

    public static final SpringSpec ZERO_VECTOR = AnimationSpecKt.spring(1.0f, 1500.0f, null);

    public static final FloatVector EMPTY_FV = new FloatVector();
}
