/*
 * Downloads one skin from the skins server for the skins screen: ignored while another download
 * runs; otherwise the skin shows as installing, its archive is fetched and installed on
 * Dispatchers.IO, and the new skin is selected for skinScope (a game serial, or null for the
 * global choice), after which the screen reads its lists again. A failure shows why.
 */
package unnamed;

import android.content.Context;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;

public final class SkinDownloadAction implements Function0<Unit> {
    public final MutableState<Object> downloadingId;
    public final RemoteSkin skin;
    public final MutableState<Object> status;
    public final CoroutineScope scope;
    public final Context context;
    public final String skinScope;
    public final MutableIntState revision;

    public SkinDownloadAction(MutableState<Object> downloadingId, RemoteSkin skin, MutableState<Object> status, CoroutineScope scope, Context context, String skinScope, MutableIntState revision) {
        this.downloadingId = downloadingId;
        this.skin = skin;
        this.status = status;
        this.scope = scope;
        this.context = context;
        this.skinScope = skinScope;
        this.revision = revision;
    }

    @Override
    public final Unit invoke() {
        if (this.downloadingId.getValue() != null) {
            return Unit.INSTANCE;
        }
        this.downloadingId.setValue(this.skin.id);
        this.status.setValue(null);
        Context context = this.context;
        RemoteSkin skin = this.skin;
        BackgroundTask.launch(this.scope, () -> SkinStore.downloadSkin(context, skin), outcome -> {
            this.downloadingId.setValue(null);
            if (outcome.failure != null) {
                this.status.setValue(Translations.get("skins.status.failed") + ": " + outcome.failureText());
            } else if (outcome.value == null) {
                this.status.setValue("No ic_controller_*.png images found in that ZIP.");
            } else {
                SkinStore.selectSkin(context, (String) outcome.value, this.skinScope);
                this.revision.setIntValue(this.revision.getIntValue() + 1);
                this.status.setValue(Translations.get("skins.status.downloadedAndSelected"));
            }
            return Unit.INSTANCE;
        });
        return Unit.INSTANCE;
    }
}
