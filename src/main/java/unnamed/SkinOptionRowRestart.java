/*
 * Restart block of UndubUtils.SkinOptionRow: redraws one selectable skin row with the same label,
 * selection, tag and handlers, and the flags it was first given, marked as forced.
 */
package unnamed;

import android.graphics.Bitmap;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SkinOptionRowRestart implements Function2<Composer, Integer, Unit> {
    public final String label;
    public final boolean selected;
    public final String tag;
    public final Function0<Unit> onSelect;
    public final Function0<Unit> onDelete;
    public final int changed;

    public SkinOptionRowRestart(String label, boolean selected, String tag, Function0<Unit> onSelect, Function0<Unit> onDelete, int changed) {
        this.label = label;
        this.selected = selected;
        this.tag = tag;
        this.onSelect = onSelect;
        this.onDelete = onDelete;
        this.changed = changed;
    }

    @Override
    public final Unit invoke(Composer composer, Integer changedArgument) {
        UndubUtils.SkinOptionRow(this.label, this.selected, this.tag, this.onSelect, this.onDelete, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
