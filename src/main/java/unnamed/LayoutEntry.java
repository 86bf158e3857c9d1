/*
 * A piece of layout that LayoutHelpers attaches to a composer and modifier host, or applies at an
 * index inside a group the helper opened.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public interface LayoutEntry {
    void attach(Composer composer, Modifier host);

    void applyAt(Composer composer, int index);
}
