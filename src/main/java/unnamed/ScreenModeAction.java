/*
 * Action of the DVD options popup's screen-mode entry: it stores the next of the four screen modes
 * (after 3 comes 0) under "ps2.dvd.screenMode" and records DECIDE.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ScreenModeAction implements Function0 {
    public final int screenMode;
    public final String label;

    public ScreenModeAction(int screenMode, String label) {
        this.screenMode = screenMode;
        this.label = label;
    }

    @Override
    public final Object invoke() {
        int next = (this.screenMode + 1) % DvdScreenModes.SCREEN_KEYS.size();
        AppHelper.preferences().edit().putInt("ps2.dvd.screenMode", next).apply();
        ActionLog.log(PadAction.DECIDE);
        return Unit.INSTANCE;
    }
}
