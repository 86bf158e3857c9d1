/*
 * Actions of the skins screen's rows, chosen by kind: 29 selects the built-in skin for the scope
 * in target (a game serial, or null for the global choice); 28 deletes the LocalSkin in target.
 * Either way the screen then reads its lists again.
 */
package unnamed;

import android.content.Context;

import androidx.compose.runtime.MutableIntState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SkinAction implements Function0<Unit> {
    public final Context context;
    public final Object target;
    public final MutableIntState revision;
    public final int kind;

    public SkinAction(Context context, Object target, MutableIntState revision, int kind) {
        this.context = context;
        this.target = target;
        this.revision = revision;
        this.kind = kind;
    }

    @Override
    public final Unit invoke() {
        switch (this.kind) {
            case 28:
                SkinStore.deleteSkin(this.context, ((LocalSkin) this.target).id);
                break;
            case 29:
            default:
                SkinStore.selectSkin(this.context, null, (String) this.target);
                break;
        }
        this.revision.setIntValue(this.revision.getIntValue() + 1);
        return Unit.INSTANCE;
    }
}
