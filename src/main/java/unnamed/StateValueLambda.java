/*
 * Decompiled-style one-argument callback over a state holder. Kinds 4 to 6 are the options menu's
 * sliders: they store the new opacity, camera sensitivity or camera dead zone in the TouchSettings
 * holder and save through TouchControlsUi.saveSettings. Kind 8 is the overlay's size callback: it
 * stores the measured size (a Compose IntSize) in the holder as a PackedSize.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class StateValueLambda implements Function1 {
    public final MutableState state;
    public final int kind;

    public StateValueLambda(MutableState state, int kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 4: {
                TouchSettings s = (TouchSettings) this.state.getValue();
                float opacity = ((Number) value).floatValue();
                TouchControlsUi.saveSettings(this.state,
                        new TouchSettings(s.enabled, opacity, s.sensitivity, s.deadZone, s.invertX, s.invertY, s.rightStick));
                return Unit.INSTANCE;
            }
            case 5: {
                TouchSettings s = (TouchSettings) this.state.getValue();
                float sensitivity = ((Number) value).floatValue();
                TouchControlsUi.saveSettings(this.state,
                        new TouchSettings(s.enabled, s.opacity, sensitivity, s.deadZone, s.invertX, s.invertY, s.rightStick));
                return Unit.INSTANCE;
            }
            case 6: {
                TouchSettings s = (TouchSettings) this.state.getValue();
                float deadZone = ((Number) value).floatValue();
                TouchControlsUi.saveSettings(this.state,
                        new TouchSettings(s.enabled, s.opacity, s.sensitivity, deadZone, s.invertX, s.invertY, s.rightStick));
                return Unit.INSTANCE;
            }
            case 8:
                this.state.setValue(new PackedSize(PackedPoint.packedOf(value)));
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("unknown value kind " + this.kind);
        }
    }
}
