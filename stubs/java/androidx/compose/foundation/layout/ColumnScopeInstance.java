/*
 * Stand-in for Compose foundation's ColumnScopeInstance.
 */
package androidx.compose.foundation.layout;

public final class ColumnScopeInstance implements ColumnScope {
    public static final ColumnScopeInstance INSTANCE = new ColumnScopeInstance();
}
