/*
 * A no-argument action over an action and two state holders; kind picks what it does. Kind 0 is
 * the back handler of the save/load states screen: while the busy flag (first holder) is true it
 * does nothing, with a slot open (second holder not null) it goes back to the slot list, and
 * otherwise it runs the screen's close action.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DismissLambda implements Function0<Unit> {
    public final Function0 action;
    public final MutableState first;
    public final MutableState second;
    public final int kind;

    public DismissLambda(Function0 action, MutableState first, MutableState second, int kind) {
        this.action = action;
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public Unit invoke() {
        switch (kind) {
            case 0: {
                if (Boolean.TRUE.equals(first.getValue())) {
                    return Unit.INSTANCE;
                }
                if (second.getValue() != null) {
                    second.setValue(null);
                } else {
                    action.invoke();
                }
                return Unit.INSTANCE;
            }
            default:
                // Kind 1 is the SAVE button of the touch layout editor (LayoutEditorContent).
                action.invoke();
                return Unit.INSTANCE;
        }
    }
}
