/*
 * Stand-in for Compose foundation's RowScope: the receiver of a row's content.
 */
package androidx.compose.foundation.layout;

import androidx.compose.ui.Modifier;

public interface RowScope {

    default Modifier weight(Modifier modifier, float weight, boolean fill) {
        return modifier.then(new composehost.Elements.Weight(weight));
    }
}
