/*
 * Publishes the request that is waiting for an answer, or null when none is.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

public final class RequestHost {
    public final MutableState<PendingRequest> currentRequest = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
}
