/*
 * Stand-in for Compose foundation's Spacer: an empty node that takes the size of its modifier.
 */
package androidx.compose.foundation.layout;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import composehost.LayoutNodes;
import composehost.LayoutPolicy;

public final class SpacerKt {

    private SpacerKt() {
    }

    public static void Spacer(Modifier modifier, Composer composer, int changed) {
        LayoutNodes.emit(composer, modifier, new LayoutPolicy(LayoutPolicy.BOX, 0f), null, null);
    }
}
