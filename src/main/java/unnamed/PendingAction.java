/*
 * An action waiting for the user's confirmation in the global dialog (GlobalDialogs.pendingAction).
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class PendingAction {
    public final Function0 action;

    public PendingAction(Function0 action) {
        this.action = action;
    }
}
