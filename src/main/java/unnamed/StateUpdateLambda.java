/*
 * Decompiled-style action over one state holder. Kinds 3 and 4 are the touch overlay's lifecycle
 * callbacks: ON_PAUSE stores false and ON_RESUME true in the "resumed" holder. Kinds 0 to 2 work on
 * the options menu's TouchSettings holder and save through TouchControlsUi.saveSettings: 0 flips
 * camera X inversion, 1 flips camera Y inversion, 2 resets every touch option to its default.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StateUpdateLambda implements Function0 {
    public final MutableState state;
    public final int kind;

    public StateUpdateLambda(MutableState state, int kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                TouchSettings s = (TouchSettings) this.state.getValue();
                TouchControlsUi.saveSettings(this.state,
                        new TouchSettings(s.enabled, s.opacity, s.sensitivity, s.deadZone, !s.invertX, s.invertY, s.rightStick));
                return Unit.INSTANCE;
            }
            case 1: {
                TouchSettings s = (TouchSettings) this.state.getValue();
                TouchControlsUi.saveSettings(this.state,
                        new TouchSettings(s.enabled, s.opacity, s.sensitivity, s.deadZone, s.invertX, !s.invertY, s.rightStick));
                return Unit.INSTANCE;
            }
            case 2:
                TouchControlsUi.saveSettings(this.state, TouchSettingsLoader.defaults());
                return Unit.INSTANCE;
            case 3:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 4:
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("unknown update kind " + this.kind);
        }
    }
}
