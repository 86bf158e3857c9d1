/*
 * One pending app-wide error as ErrorDialogHolder shows it: a title, a message, an optional detail
 * line, the action to run when the dialog is dismissed and an optional action for its confirm
 * button.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class ErrorState {
    public final String title;
    public final String message;
    public final String detail;
    public final Function0 onDismiss;
    public final Function0 onConfirm;

    public ErrorState(String title, String message, String detail, Function0 onDismiss, Function0 onConfirm) {
        this.title = title;
        this.message = message;
        this.detail = detail;
        this.onDismiss = onDismiss;
        this.onConfirm = onConfirm;
    }
}
