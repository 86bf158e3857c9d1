/*
 * Whether something covers the emulator surface: the overlay (pause menu and panels) or a
 * dialog. While either is shown the surface does not take focus.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

public final class UiFlags {
    public static final MutableState overlayShown = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
    public static final MutableState dialogShown = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());

    private UiFlags() {
    }
}
