/*
 * Stand-in for Compose material3's ButtonDefaults: button colours from the colours given.
 */
package androidx.compose.material3;

import androidx.compose.runtime.Composer;

public final class ButtonDefaults {

    public static final ButtonDefaults INSTANCE = new ButtonDefaults();

    private ButtonDefaults() {
    }

    /** The padding inside a button (real default: 24 dp across, 8 dp down). */
    public androidx.compose.foundation.layout.PaddingValues getContentPadding() {
        return androidx.compose.foundation.layout.PaddingKt.PaddingValues(24f, 8f);
    }

    public ButtonColors buttonColors(long containerColor, long contentColor, long disabledContainerColor, long disabledContentColor, Composer composer, int changed, int defaults) {
        return new ButtonColors(containerColor, contentColor, disabledContainerColor, disabledContentColor);
    }

    public ButtonColors outlinedButtonColors(long containerColor, long contentColor, long disabledContainerColor, long disabledContentColor, Composer composer, int changed, int defaults) {
        return new ButtonColors(containerColor, contentColor, disabledContainerColor, disabledContentColor);
    }
}
