/*
 * What the voice-language card does with the ZIP picked for the Japanese voice pack: nothing when
 * the pick was cancelled, the game is not the original USA release, installing is not allowed or
 * an install is already running; otherwise it marks the card as installing and launches
 * VoiceInstallJob in the card's scope.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

public final class VoiceInstallResult implements Function1<Object, Unit> {
    public final boolean isUsaRelease;
    public final boolean canInstall;
    public final CoroutineScope scope;
    public final MutableState<Object> installing;
    public final MutableState<Object> progress;
    public final MutableState<Object> message;
    public final Context context;
    public final MutableState<Object> assetsInstalled;
    public final int kind;

    public VoiceInstallResult(boolean isUsaRelease, boolean canInstall, CoroutineScope scope, MutableState<Object> installing, MutableState<Object> progress, MutableState<Object> message, Context context, MutableState<Object> assetsInstalled, int kind) {
        this.isUsaRelease = isUsaRelease;
        this.canInstall = canInstall;
        this.scope = scope;
        this.installing = installing;
        this.progress = progress;
        this.message = message;
        this.context = context;
        this.assetsInstalled = assetsInstalled;
        this.kind = kind;
    }

    @Override
    public final Unit invoke(Object picked) {
        Uri uri = (Uri) picked;
        if (uri == null || !this.isUsaRelease || !this.canInstall || Boolean.TRUE.equals(this.installing.getValue())) {
            return Unit.INSTANCE;
        }
        this.installing.setValue(Boolean.TRUE);
        this.progress.setValue(0);
        this.message.setValue("");
        BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                new VoiceInstallJob(this.context, uri, this.installing, this.progress, this.message, this.assetsInstalled, 0, null));
        return Unit.INSTANCE;
    }
}
