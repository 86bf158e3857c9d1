/*
 * The launcher's start-up effect, run again whenever engine readiness changes. Once the engine is
 * ready and no disc is chosen yet, it brings back the disc remembered in the preferences: the
 * screen turns busy and a DiscCheckJob reads the disc again on the IO dispatcher. The body never
 * suspends.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;

import androidx.compose.runtime.MutableState;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class LauncherStartupEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final boolean ready;
    public final SharedPreferences prefs;
    public final MutableState busyState;
    public final Context context;
    public final MutableState discState;
    public final MutableState noticeState;
    /** The effect's scope, set by create. */
    public CoroutineScope scope;

    public LauncherStartupEffect(boolean ready, SharedPreferences prefs, MutableState busyState, Context context, MutableState discState, MutableState noticeState, Continuation continuation) {
        super(2, continuation);
        this.ready = ready;
        this.prefs = prefs;
        this.busyState = busyState;
        this.context = context;
        this.discState = discState;
        this.noticeState = noticeState;
    }

    @Override
    public final Continuation create(Object scope, Continuation continuation) {
        LauncherStartupEffect effect = new LauncherStartupEffect(this.ready, this.prefs, this.busyState, this.context, this.discState, this.noticeState, continuation);
        effect.scope = (CoroutineScope) scope;
        return effect;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((LauncherStartupEffect) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        if (!this.ready || this.discState.getValue() != null) {
            return Unit.INSTANCE;
        }
        String saved = this.prefs.getString(DiscCheckJob.DISC_URI_KEY, null);
        if (saved == null) {
            return Unit.INSTANCE;
        }
        this.busyState.setValue(Boolean.TRUE);
        BuildersKt.launch(this.scope, Dispatchers.getIO(), CoroutineStart.DEFAULT, new DiscCheckJob(this.context, Uri.parse(saved), false, this.prefs, this.busyState, this.noticeState, this.discState));
        return Unit.INSTANCE;
    }
}
