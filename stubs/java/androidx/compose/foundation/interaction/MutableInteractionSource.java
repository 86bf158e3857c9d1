/*
 * Stand-in for Compose foundation's MutableInteractionSource: an InteractionSource that a
 * component also emits into. Only the type is used here.
 */
package androidx.compose.foundation.interaction;

public interface MutableInteractionSource extends InteractionSource {
}
