/*
 * Decompiled-style action of the touch options menu over its TouchSettings holder: kind 28 turns
 * the touch controls on or off, kind 29 shows or hides the right analog stick; both save through
 * TouchControlsUi.saveSettings.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StateActionLambda implements Function0 {
    public final MutableState state;
    public final int kind;

    public StateActionLambda(MutableState state, int kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        TouchSettings s = (TouchSettings) this.state.getValue();
        switch (this.kind) {
            case 28:
                TouchControlsUi.saveSettings(this.state,
                        new TouchSettings(!s.enabled, s.opacity, s.sensitivity, s.deadZone, s.invertX, s.invertY, s.rightStick));
                return Unit.INSTANCE;
            case 29:
                TouchControlsUi.saveSettings(this.state,
                        new TouchSettings(s.enabled, s.opacity, s.sensitivity, s.deadZone, s.invertX, s.invertY, !s.rightStick));
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("unknown action kind " + this.kind);
        }
    }
}
