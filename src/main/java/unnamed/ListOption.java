/*
 * An option with a fixed list of choices: selection returns the index currently chosen and
 * onSelect receives the index picked in the overlay.
 */
package unnamed;

import java.util.List;

import kotlin.jvm.functions.Function0;

public class ListOption extends OptionCallback {
    public final List choices;
    public final Function0 selection;
    public final Transformer onSelect;

    public ListOption(List choices, Function0 selection, Transformer onSelect) {
        this.choices = choices;
        this.selection = selection;
        this.onSelect = onSelect;
    }
}
