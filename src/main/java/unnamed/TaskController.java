/*
 * Keeps app-wide session state in observable holders and lets only one start run at a time.
 * startSession refuses while a session exists or a start is in progress; otherwise it raises
 * isStarting and launches the start job on the IO dispatcher with a new id. clearSession empties
 * the holders at once and hands an active session with no pending name to a clear job.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

/**
 * Shared session state with start and clear operations.
 */
public abstract class TaskController {

    public static int sessionCounter = 0;

    public static final MutableState sessionState     = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
    public static final MutableState kindState         = SnapshotStateKt.mutableStateOf(Phase.KIND, SnapshotStateKt.structuralEqualityPolicy());
    public static final MutableState pendingNameState = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
    public static final MutableState extraState   = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
    public static final MutableState isPending      = SnapshotStateKt.mutableStateOf(false, SnapshotStateKt.structuralEqualityPolicy());
    public static final MutableState isStarting     = SnapshotStateKt.mutableStateOf(false, SnapshotStateKt.structuralEqualityPolicy());

    public static boolean startSession(Function0 action, boolean preserveExisting, Function0 supplier) {
        if ((Session) sessionState.getValue() != null) return false;
        if ((Boolean) isStarting.getValue()) return false;
        isStarting.setValue(true);
        // Each accepted start gets a higher id than the one before, for example 1 and then 2.
        int id = ++sessionCounter;
        BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getIO(), CoroutineStart.DEFAULT, new StartSessionJob(id, action, preserveExisting, supplier, null));
        return true;
    }

    /**
     * Resets the session state holders and, if a session was active with no pending name,
     * launches the clear job for it.
     */
    public static void clearSession() {
        Session active = (Session) sessionState.getValue();
        String pending = (String) pendingNameState.getValue();
        // Both values are read before being cleared, so the clear job still receives the old
        // session.
        sessionState.setValue(null);
        pendingNameState.setValue(null);
        setKind(Phase.KIND);
        if (active != null && pending == null) {
            BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getIO(), CoroutineStart.DEFAULT, new SessionTask(active, null, 0));
        }
    }

    public static void setKind(Phase kind) {
        kindState.setValue(kind);
    }
}
