/*
 * Stand-in for Compose foundation's BoxWithConstraintsScope: a BoxScope that also tells its content
 * the largest size (in dp) it may take. The mangled getters (getMaxWidth-D9Ej5fM, ...) are written
 * without their suffix.
 */
package androidx.compose.foundation.layout;

public interface BoxWithConstraintsScope extends BoxScope {

    float getMaxWidth();

    float getMaxHeight();
}
