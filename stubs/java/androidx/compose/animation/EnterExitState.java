/*
 * Stand-in for Compose animation's EnterExitState: the three states of an enter/exit visibility
 * transition.
 */
package androidx.compose.animation;

public enum EnterExitState {
    PreEnter,
    Visible,
    PostExit
}
