/*
 * Stand-in for Compose foundation's AspectRatioNode, the node of Modifier.aspectRatio: it keeps
 * the ratio (width / height) and whether height constraints are matched first. The host sizes
 * views itself, so the node does not measure.
 */
package androidx.compose.foundation.layout;

import androidx.compose.ui.Modifier;

public final class AspectRatioNode extends Modifier.Node {
    public float aspectRatio;
    public boolean matchHeightConstraintsFirst;
}
