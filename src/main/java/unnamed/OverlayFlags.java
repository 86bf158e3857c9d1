/*
 * Compose state the touch overlays read about the running session: whether a game session is on
 * screen and whether its pause menu is open.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

public final class OverlayFlags {
    public static final MutableState sessionActive = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
    public static final MutableState menuOpen = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());

    private OverlayFlags() {
    }

    public static boolean isMenuOpen() {
        return (Boolean) menuOpen.getValue();
    }
}
