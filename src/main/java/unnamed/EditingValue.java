/*
 * An edited text value as the text field state keeps it: text, selection (packed TextRange) and
 * composition (packed TextRange, or null when nothing is being composed).
 */
package unnamed;

public final class EditingValue {
    public final String text;
    public final long selection;
    public final Long composition;

    public EditingValue(String text, long selection, Long composition) {
        this.text = text;
        this.selection = selection;
        this.composition = composition;
    }
}
