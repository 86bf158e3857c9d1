/*
 * Lifecycle callback of the touch overlay (kind 28, on pause): releases every button the
 * controller holds.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ControllerPauseLambda implements Function0 {
    public final int kind;
    public final PersonaTouchController controller;

    public ControllerPauseLambda(int kind, PersonaTouchController controller) {
        this.kind = kind;
        this.controller = controller;
    }

    @Override
    public final Object invoke() {
        this.controller.releaseAll();
        return Unit.INSTANCE;
    }
}
