/*
 * Decompiled-style lambda of the DVD options popup; kind 1 (the shader entry) switches the DVD
 * video shader off: it stores the empty shader name under "ps2.dvd.shader", sets the player's
 * shader state to it and records DECIDE.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MenuOption implements Function0 {
    public final int kind;

    public MenuOption(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 1:
                AppHelper.preferences().edit().putString("ps2.dvd.shader", "").apply();
                MusicController.dvdShader.setValue("");
                ActionLog.log(PadAction.DECIDE);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("unknown menu option " + this.kind);
        }
    }
}
