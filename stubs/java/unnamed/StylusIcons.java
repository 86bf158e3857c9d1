/*
 * Stand-in for the library's fixed stylus hover icon (the handwriting pointer icon, type 1022 on
 * Android); the stand-in uses Compose's text pointer icon.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerIcon;

public final class StylusIcons {
    public static final PointerIcon stylusHoverIcon = PointerIcon.Companion.getText();

    private StylusIcons() {
    }
}
