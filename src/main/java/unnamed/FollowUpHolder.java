/*
 * Holds the follow-up callback that SwitchedTask's case 13 runs after its action has run without
 * throwing.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class FollowUpHolder {
    public final Function0 callback;

    public FollowUpHolder(Function0 callback) {
        this.callback = callback;
    }
}
