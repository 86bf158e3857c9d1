/*
 * One bug report in progress, as TaskController keeps it: what it describes, the kind of problem
 * (observable), its label, whether the user changed the include choices (customized), whether
 * logs and the emulator state go with it, and whether it was closed (cleared or replaced), after
 * which no work for it may publish anything.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

public final class Session {
    public final Descriptor descriptor;
    public final MutableState kind;
    public final MutableState label;
    public final MutableState customized;
    public final MutableState includeLogs;
    public final MutableState includeState;
    public volatile boolean closed;

    public Session(Descriptor descriptor, ErrorKind kind) {
        this.descriptor = descriptor;
        this.kind = SnapshotStateKt.mutableStateOf(kind, SnapshotStateKt.structuralEqualityPolicy());
        this.label = SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());
        this.customized = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
        boolean detailed = descriptor != null && descriptor.detailed;
        boolean attach = detailed && (kind == ErrorKind.GRAPHICS || kind == ErrorKind.SLOW);
        this.includeLogs = SnapshotStateKt.mutableStateOf(attach, SnapshotStateKt.structuralEqualityPolicy());
        this.includeState = SnapshotStateKt.mutableStateOf(attach, SnapshotStateKt.structuralEqualityPolicy());
    }

    public String getLabel() {
        return (String) this.label.getValue();
    }
}
