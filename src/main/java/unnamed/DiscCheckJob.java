/*
 * The background part of choosing a disc on the launcher, run on the IO dispatcher. For a newly
 * picked file (pick = true) it runs ImportCoroutine's disc import, which also keeps the read
 * grant; for the disc remembered from an earlier run it only reads the disc again. A supported
 * disc becomes the screen's disc and is remembered in the preferences. A picked file that is no
 * supported disc leaves the disc unset and shows NOT_SUPPORTED; a remembered one that no longer
 * reads is forgotten. The busy flag is cleared at the end either way.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DiscCheckJob implements Function2<Object, Object, Object> {
    /** Preference that remembers the chosen disc's URI between runs. */
    public static final String DISC_URI_KEY = "launcher.discUri";
    public static final String NOT_SUPPORTED = "The selected file is not a supported disc image.";

    public final Context context;
    public final Uri uri;
    public final boolean pick;
    public final SharedPreferences prefs;
    public final MutableState busyState;
    public final MutableState noticeState;
    public final MutableState discState;

    public DiscCheckJob(Context context, Uri uri, boolean pick, SharedPreferences prefs, MutableState busyState, MutableState noticeState, MutableState discState) {
        this.context = context;
        this.uri = uri;
        this.pick = pick;
        this.prefs = prefs;
        this.busyState = busyState;
        this.noticeState = noticeState;
        this.discState = discState;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        Object result;
        try {
            if (this.pick) {
                result = new ImportCoroutine(this.context, this.uri, null, 3).invoke(scope, continuation);
            } else {
                result = GameLauncherUi.resolveDiscImage(this.context, this.uri);
            }
        } catch (RuntimeException failed) {
            result = null;
        }
        DiscImage disc = result instanceof DiscImage ? (DiscImage) result : null;
        if (disc != null) {
            this.discState.setValue(disc);
            this.noticeState.setValue(null);
            this.prefs.edit().putString(DISC_URI_KEY, this.uri.toString()).apply();
        } else if (this.pick) {
            this.discState.setValue(null);
            this.noticeState.setValue(NOT_SUPPORTED);
        } else {
            this.prefs.edit().remove(DISC_URI_KEY).apply();
        }
        this.busyState.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
