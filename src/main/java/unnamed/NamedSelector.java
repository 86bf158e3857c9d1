/*
 * A restored selection (SelectorFunction kind 28): the selected entries, or null for none, and
 * the selector's name.
 */
package unnamed;

import java.util.List;

public final class NamedSelector {
    public final List selection;
    public final String name;

    public NamedSelector(List selection, String name) {
        this.selection = selection;
        this.name = name;
    }
}
