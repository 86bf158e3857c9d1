/*
 * Stand-in for Compose foundation's BoxScope: the receiver of a box's content.
 */
package androidx.compose.foundation.layout;

import androidx.compose.ui.Modifier;

public interface BoxScope {

    default Modifier align(Modifier modifier, Object alignment) {
        return modifier;
    }

    default Modifier matchParentSize(Modifier modifier) {
        return modifier.then(new composehost.Elements.Size(Float.NaN, Float.NaN, 1f, 1f));
    }
}
