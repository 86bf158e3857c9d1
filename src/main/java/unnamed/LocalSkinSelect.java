/*
 * Selects an installed skin from its row on the skins screen, for skinScope (a game serial, or
 * null for the global choice), then makes the screen read its lists again. Kind 14 is that row's
 * action; there is one.
 */
package unnamed;

import android.content.Context;

import androidx.compose.runtime.MutableIntState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LocalSkinSelect implements Function0<Unit> {
    public final Context context;
    public final LocalSkin skin;
    public final String skinScope;
    public final MutableIntState revision;
    public final int kind;

    public LocalSkinSelect(Context context, LocalSkin skin, String skinScope, MutableIntState revision, int kind) {
        this.context = context;
        this.skin = skin;
        this.skinScope = skinScope;
        this.revision = revision;
        this.kind = kind;
    }

    @Override
    public final Unit invoke() {
        SkinStore.selectSkin(this.context, this.skin.id, this.skinScope);
        this.revision.setIntValue(this.revision.getIntValue() + 1);
        return Unit.INSTANCE;
    }
}
