/*
 * A receiver of a playback controller's changes (a position or a track's metadata), called from a
 * coroutine of the controller's scope.
 */
package unnamed;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

public interface Sink {
    Object accept(CoroutineScope scope, Object value, Continuation continuation);
}
