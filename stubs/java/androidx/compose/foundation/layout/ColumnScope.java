/*
 * Stand-in for Compose foundation's ColumnScope: the receiver of a column's content.
 */
package androidx.compose.foundation.layout;

import androidx.compose.ui.Modifier;

public interface ColumnScope {

    default Modifier weight(Modifier modifier, float weight, boolean fill) {
        return modifier.then(new composehost.Elements.Weight(weight));
    }
}
