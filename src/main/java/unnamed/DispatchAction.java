/*
 * Click and back actions of the settings page, chosen by kind. Kind 6 is the back action: it runs
 * the captured action only while the busy state (the second value) is false, so a file operation
 * cannot be left half done. Kind 7 is an option button of a chooser: it hands the option's value
 * (the second value) to the chooser's setter (the first value).
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DispatchAction implements Function0<Unit> {
    public final int kind;
    public final Object target;
    public final Object argument;

    public DispatchAction(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public Unit invoke() {
        if (kind == 6) {
            if (!PersonaSettingsUiKt.isBusy((MutableState) argument)) {
                ((Function0) target).invoke();
            }
        } else {
            ((Transformer) target).transform(argument);
        }
        return Unit.INSTANCE;
    }
}
