/*
 * Stand-in for Compose foundation's LocalPinnableContainer: the composition local of the container
 * that can pin the current item. The host provides none, so its value is null.
 */
package androidx.compose.foundation.lazy.layout;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

public final class PinnableContainerKt {
    private static final ProvidableCompositionLocal<Object> LocalPinnableContainer = CompositionLocalKt.staticCompositionLocalOf(() -> null);

    private PinnableContainerKt() {
    }

    public static ProvidableCompositionLocal<Object> getLocalPinnableContainer() {
        return LocalPinnableContainer;
    }
}
