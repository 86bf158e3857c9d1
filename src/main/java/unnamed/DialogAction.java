/*
 * One button of a bug-report dialog's action row: its label, its test tag (the name the pad
 * navigator and tests find it by), the action a click runs and whether it is the primary button.
 * The four-argument form is the compiled call with Kotlin's default mask: bit 2 set means primary
 * was left at its default, false; the decompiled BugReportContent calls it ActionItem.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class DialogAction {
    public final String label;
    public final String tag;
    public final Function0<?> onClick;
    public final boolean primary;

    public DialogAction(String label, String tag, Function0<?> onClick, boolean primary) {
        this.label = label;
        this.tag = tag;
        this.onClick = onClick;
        this.primary = primary;
    }

    public DialogAction(String label, String tag, Function0<?> onClick, int defaults) {
        this(label, tag, onClick, (defaults & 4) == 0);
    }
}
