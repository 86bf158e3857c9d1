/*
 * Stand-in for Compose foundation's Interaction: one event of a component's interaction state.
 */
package androidx.compose.foundation.interaction;

public interface Interaction {
}
