/*
 * Keeps app-wide session state in observable holders and lets only one start run at a time.
 * startSession refuses while a session exists or a start is in progress; otherwise it raises
 * isStarting and launches the start job on the IO dispatcher with a new id. clearSession empties
 * the holders at once and hands an active session with no pending name to a clear job.
 */
package unnamed;

/**
 * Shared session state with start and clear operations.
 */
public abstract class TaskController {

    public static int sessionCounter = 0;

    public static final MutableState sessionState     = StateFactory.create(null);
    public static final MutableState kindState         = StateFactory.create(TaskKind.KIND);
    public static final MutableState pendingNameState = StateFactory.create(null);
    public static final MutableState extraState   = StateFactory.create(null);
    public static final MutableState isPending      = StateFactory.create(false);
    public static final MutableState isStarting     = StateFactory.create(false);

    public static boolean startSession(Action action, boolean preserveExisting, ValueSupplier supplier) {
        if ((Session) sessionState.getValue() != null) return false;
        if ((Boolean) isStarting.getValue()) return false;
        isStarting.setValue(true);
        // Each accepted start gets a higher id than the one before, for example 1 and then 2.
        int id = ++sessionCounter;
        CoroutineLauncher.launch(Dispatchers.IO, null, new StartSessionJob(id, action, preserveExisting, supplier, null), 3);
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
        setKind(TaskKind.KIND);
        if (active != null && pending == null) {
            CoroutineLauncher.launch(Dispatchers.IO, null, new ClearSessionJob(active, null, 0), 3);
        }
    }

    public static void setKind(TaskKind kind) {
        kindState.setValue(kind);
    }
}
