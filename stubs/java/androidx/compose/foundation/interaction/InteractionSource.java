/*
 * Stand-in for Compose foundation's InteractionSource: the stream of interactions of one
 * component.
 */
package androidx.compose.foundation.interaction;

import kotlinx.coroutines.flow.Flow;

public interface InteractionSource {
    Flow<Interaction> getInteractions();
}
