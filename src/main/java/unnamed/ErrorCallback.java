/*
 * The two buttons of the error dialog that ErrorDialogHolder.Content shows. Variant 0 is the
 * confirm button and variant 1 the dismiss request. Both close the dialog by clearing
 * ErrorDialogHolder.errorState (only while it still holds this error) and then run the error's
 * action: confirm runs onConfirm when the error has one and onDismiss otherwise, dismiss runs
 * onDismiss.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ErrorCallback implements Function0 {
    public final ErrorState state;
    public final int variant;

    public ErrorCallback(ErrorState state, int variant) {
        this.state = state;
        this.variant = variant;
    }

    @Override
    public final Object invoke() {
        ErrorState state = this.state;
        if (ErrorDialogHolder.errorState.getValue() == state) {
            ErrorDialogHolder.errorState.setValue(null);
        }
        Function0 action;
        switch (this.variant) {
            case 0:
                action = state.onConfirm != null ? state.onConfirm : state.onDismiss;
                break;
            default:
                action = state.onDismiss;
                break;
        }
        if (action != null) {
            action.invoke();
        }
        return Unit.INSTANCE;
    }
}
