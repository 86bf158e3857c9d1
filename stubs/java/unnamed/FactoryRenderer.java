/*
 * Stand-in for the library composable that DispatchCallback (kind 0) replays: a container with a
 * modifier, a value, a flag and a composable content. The host has no such container, so it shows
 * the content as it is.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;

public final class FactoryRenderer {
    private FactoryRenderer() {
    }

    public static void renderFactory(Modifier modifier, ActionBody body, boolean flag, ComposableLambda content, Composer composer, int changed, int defaults) {
        content.invoke(composer, 0);
    }
}
