/*
 * Receives the document picker's result on the launcher. A cancelled pick (null) changes
 * nothing. Otherwise the screen turns busy, its notice is cleared, and the picked file is checked
 * by a DiscCheckJob on the IO dispatcher within the screen's scope.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class PickResultHandler implements Function1<Object, Object> {
    public final CoroutineScope scope;
    public final MutableState busyState;
    public final MutableState noticeState;
    public final SharedPreferences prefs;
    public final Context context;
    public final MutableState discState;

    public PickResultHandler(CoroutineScope scope, MutableState busyState, MutableState noticeState, SharedPreferences prefs, Context context, MutableState discState) {
        this.scope = scope;
        this.busyState = busyState;
        this.noticeState = noticeState;
        this.prefs = prefs;
        this.context = context;
        this.discState = discState;
    }

    @Override
    public final Object invoke(Object result) {
        Uri uri = (Uri) result;
        if (uri == null) {
            return Unit.INSTANCE;
        }
        this.busyState.setValue(Boolean.TRUE);
        this.noticeState.setValue(null);
        BuildersKt.launch(this.scope, Dispatchers.getIO(), CoroutineStart.DEFAULT, new DiscCheckJob(this.context, uri, true, this.prefs, this.busyState, this.noticeState, this.discState));
        return Unit.INSTANCE;
    }
}
