/*
 * What the skins screen does with a picked folder (kind 0) or ZIP (kind 1): nothing when the
 * pick was cancelled; otherwise it shows the import as running, copies the controller images into
 * a new skin on Dispatchers.IO, and hands the new skin's id (null when there was no image) to
 * UndubUtils.applyImportResult, which selects it for skinScope (a game serial, or null for the
 * global choice). A failed import clears the running flag and shows why.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;

public final class SkinImportResult implements Function1<Object, Unit> {
    public final MutableState<Object> importing;
    public final MutableState<Object> status;
    public final CoroutineScope scope;
    public final Context context;
    public final String skinScope;
    public final MutableIntState revision;
    public final int kind;

    public SkinImportResult(MutableState<Object> importing, MutableState<Object> status, CoroutineScope scope, Context context, String skinScope, MutableIntState revision, int kind) {
        this.importing = importing;
        this.status = status;
        this.scope = scope;
        this.context = context;
        this.skinScope = skinScope;
        this.revision = revision;
        this.kind = kind;
    }

    @Override
    public final Unit invoke(Object picked) {
        Uri uri = (Uri) picked;
        if (uri == null) {
            return Unit.INSTANCE;
        }
        this.importing.setValue(Boolean.TRUE);
        this.status.setValue(null);
        Context context = this.context;
        boolean folder = this.kind == 0;
        BackgroundTask.launch(this.scope,
                () -> folder ? SkinStore.importFolder(context, uri) : SkinStore.importZip(context, uri),
                outcome -> {
                    if (outcome.failure != null) {
                        this.importing.setValue(Boolean.FALSE);
                        this.status.setValue(Translations.get("skins.status.failed") + ": " + outcome.failureText());
                    } else {
                        UndubUtils.applyImportResult(this.importing, context, this.skinScope, this.revision, this.status, (String) outcome.value, folder ? "folder" : "ZIP");
                    }
                    return Unit.INSTANCE;
                });
        return Unit.INSTANCE;
    }
}
