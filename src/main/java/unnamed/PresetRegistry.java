/*
 * The shader state the shader screens share: the parameter overrides of the current shader (name
 * to value) and the path of the active preset, or null when none is active.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

import java.util.LinkedHashMap;

public final class PresetRegistry {
    public static final MutableState shaderParams = SnapshotStateKt.mutableStateOf(new LinkedHashMap(), SnapshotStateKt.structuralEqualityPolicy());
    public static final MutableState activePreset = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());

    private PresetRegistry() {
    }
}
