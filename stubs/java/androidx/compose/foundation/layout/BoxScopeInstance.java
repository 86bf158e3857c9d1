/*
 * Stand-in for Compose foundation's BoxScopeInstance.
 */
package androidx.compose.foundation.layout;

public final class BoxScopeInstance implements BoxScope {
    public static final BoxScopeInstance INSTANCE = new BoxScopeInstance();
}
