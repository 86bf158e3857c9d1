/*
 * Stand-in for Compose foundation's Indication (the pressed/hovered look of a component; only the
 * type is used).
 */
package androidx.compose.foundation;

public interface Indication {
}
