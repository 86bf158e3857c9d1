/*
 * Stand-in for Compose foundation's ScrollState (the host's scroll views keep the position).
 */
package androidx.compose.foundation;

public final class ScrollState {

    public ScrollState(int initial) {
    }
}
