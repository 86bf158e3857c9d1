/*
 * Decompiled-style lambda that runs a captured action, when there is one. The touch editor uses it
 * for its back handler (kind 7), the options menu's EDIT BUTTON LAYOUT button (kind 8) and the
 * editor's CANCEL button (kind 9).
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CallbackLambda implements Function0 {
    public final Function0 action;
    public final int kind;

    public CallbackLambda(Function0 action, int kind) {
        this.action = action;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 7:
            case 8:
            case 9:
                if (this.action != null) {
                    this.action.invoke();
                }
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("unknown callback kind " + this.kind);
        }
    }
}
