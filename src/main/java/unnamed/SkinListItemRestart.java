/*
 * Restart block of UndubUtils.SkinListItem: redraws one downloadable skin row with the same skin,
 * thumbnail, installing flag and download handler, and the flags it was first given, marked as
 * forced.
 */
package unnamed;

import android.graphics.Bitmap;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SkinListItemRestart implements Function2<Composer, Integer, Unit> {
    public final RemoteSkin skin;
    public final Bitmap thumbnail;
    public final boolean installing;
    public final Function0<Unit> onDownload;
    public final int changed;

    public SkinListItemRestart(RemoteSkin skin, Bitmap thumbnail, boolean installing, Function0<Unit> onDownload, int changed) {
        this.skin = skin;
        this.thumbnail = thumbnail;
        this.installing = installing;
        this.onDownload = onDownload;
        this.changed = changed;
    }

    @Override
    public final Unit invoke(Composer composer, Integer changedArgument) {
        UndubUtils.SkinListItem(this.skin, this.thumbnail, this.installing, this.onDownload, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
