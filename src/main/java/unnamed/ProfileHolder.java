/*
 * The settings screens' view of whose settings they edit: profile holds a ProfileSnapshot, whose
 * selection is the per-game slot (null for the global settings).
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

public final class ProfileHolder {
    public final MutableState<ProfileSnapshot> profile = SnapshotStateKt.mutableStateOf(new ProfileSnapshot(null), SnapshotStateKt.structuralEqualityPolicy());
}
