/*
 * The skins screen's browse button: shows or hides the list of skins on the skins server. The
 * first time it is shown (while no list is loaded and none is loading) the list is fetched on
 * Dispatchers.IO; a failed fetch shows why and leaves the list unloaded, so the next show tries
 * again.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;

public final class SkinBrowseToggle implements Function0<Unit> {
    public final MutableState<Object> browsing;
    public final MutableState<Object> remoteSkins;
    public final MutableState<Object> loading;
    public final CoroutineScope scope;
    public final MutableState<Object> status;

    public SkinBrowseToggle(MutableState<Object> browsing, MutableState<Object> remoteSkins, MutableState<Object> loading, CoroutineScope scope, MutableState<Object> status) {
        this.browsing = browsing;
        this.remoteSkins = remoteSkins;
        this.loading = loading;
        this.scope = scope;
        this.status = status;
    }

    @Override
    public final Unit invoke() {
        boolean show = !Boolean.TRUE.equals(this.browsing.getValue());
        this.browsing.setValue(show);
        if (show && this.remoteSkins.getValue() == null && !Boolean.TRUE.equals(this.loading.getValue())) {
            this.loading.setValue(Boolean.TRUE);
            BackgroundTask.launch(this.scope, SkinStore::fetchRemoteSkins, outcome -> {
                this.loading.setValue(Boolean.FALSE);
                if (outcome.failure != null) {
                    this.status.setValue(Translations.get("skins.status.failed") + ": " + outcome.failureText());
                } else {
                    this.remoteSkins.setValue(outcome.value);
                }
                return Unit.INSTANCE;
            });
        }
        return Unit.INSTANCE;
    }
}
