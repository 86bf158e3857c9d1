/*
 * An owner of a suspending run that takes an event handler; SuspendResumeContinuation re-enters it
 * when resumed.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public interface SuspendingOwner {
    Object run(EventHandler handler, Continuation continuation);
}
