/*
 * What a playback controller runs its step blocks through: run executes the block (a suspend
 * function of this flow) while no other block of the same flow runs.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public interface PlaybackFlow {
    Object run(Function2 block, Continuation continuation);
}
