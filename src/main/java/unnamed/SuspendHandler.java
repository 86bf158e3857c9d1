/*
 * A suspending handler that a ScopedRunner runs exclusively: handle is called with the runner's
 * scope and the continuation to resume, and returns its result or COROUTINE_SUSPENDED.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface SuspendHandler {
    Object handle(Object scope, Continuation<? super Unit> continuation);
}
