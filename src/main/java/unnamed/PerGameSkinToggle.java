/*
 * The skins screen's per-game switch: on gives the running game a skin choice of its own
 * (starting from the global one), off makes it follow the global choice again; then the screen
 * reads its lists again. Kind 16 is that switch; there is one.
 */
package unnamed;

import android.content.Context;

import androidx.compose.runtime.MutableIntState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PerGameSkinToggle implements Function1<Boolean, Unit> {
    public final Context context;
    public final String gameSerial;
    public final MutableIntState revision;
    public final int kind;

    public PerGameSkinToggle(Context context, String gameSerial, MutableIntState revision, int kind) {
        this.context = context;
        this.gameSerial = gameSerial;
        this.revision = revision;
        this.kind = kind;
    }

    @Override
    public final Unit invoke(Boolean enabled) {
        SkinStore.setPerGame(this.context, this.gameSerial, enabled);
        this.revision.setIntValue(this.revision.getIntValue() + 1);
        return Unit.INSTANCE;
    }
}
