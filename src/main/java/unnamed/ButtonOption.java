/*
 * One labelled entry of a prompt menu or popup and the action it runs when decided.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class ButtonOption {
    public final String label;
    public final Function0 action;

    public ButtonOption(String label, Function0 action) {
        this.label = label;
        this.action = action;
    }
}
