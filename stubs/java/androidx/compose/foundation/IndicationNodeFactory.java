/*
 * Stand-in for Compose foundation's IndicationNodeFactory (what draws the pressed/hovered look of
 * a clickable). Only the type is used here.
 */
package androidx.compose.foundation;

public interface IndicationNodeFactory {
}
