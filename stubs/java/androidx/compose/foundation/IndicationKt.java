/*
 * Stand-in for Compose foundation's Modifier.indication: the host draws no indication, so the
 * modifier is returned as it is.
 */
package androidx.compose.foundation;

import androidx.compose.foundation.interaction.InteractionSource;
import androidx.compose.ui.Modifier;

public final class IndicationKt {
    private IndicationKt() {
    }

    public static Modifier indication(Modifier modifier, InteractionSource interactionSource, Indication indication) {
        return modifier;
    }
}
