/*
 * The "not set" sinks of a playback controller: while a sink is one of these, the controller
 * starts no coroutine for the change it would receive.
 */
package unnamed;

import kotlin.Unit;

public final class Sentinels {
    public static final Sink POSITION_UNSET = (scope, value, continuation) -> Unit.INSTANCE;
    public static final Sink STATE_UNSET = (scope, value, continuation) -> Unit.INSTANCE;

    private Sentinels() {
    }
}
