/*
 * Holds one app-wide error for display. showError writes a new ErrorState into the shared
 * errorState, and Content, a composable, reads that state and shows an alert dialog while it is
 * non-null. Because errorState is a snapshot state, writing it lets Content recompose with the new
 * error. Content registers a ContentUpdater as the restart action on both paths so the composer
 * can run it again.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import kotlin.jvm.functions.Function0;

public final class ErrorDialogHolder {
    public static final ErrorDialogHolder INSTANCE = new ErrorDialogHolder();
    /**
     * null means no error is pending; the state starts empty.
     */
    public static final MutableState errorState = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());

    public static void showError(Function0 onDismiss, String title, String message, String detail) {
        ErrorState state;
        MutableState parent;

        // Each call replaces any error still pending.
        state = new ErrorState(title, message, detail, onDismiss, null);
        parent = errorState;

        parent.setValue(state);
    }

    public final void Content(Composer composer, int $changed) {
        Composer composer$iv;
        ScopeUpdateScope composer2;
        Object temp$iv$iv;

        composer$iv = composer;
        composer$iv.startRestartGroup(-727134764);
        // When the composer says this group may be skipped, the previous output stands and the
        // body is not run.
        if (composer$iv.shouldExecute(($changed & 3) != 2, $changed & 1)) {
            ErrorState errorState = (ErrorState) this.errorState.getValue();
            if (errorState != null) {
                ErrorState errorState2 = errorState;
                String errorTitle = errorState2.title;
                String errorBody = errorState2.message;
                String errorDetail = errorState2.detail;
                composer$iv.startReplaceGroup(1303167484);
                composer$iv.endReplaceGroup();
                boolean invalid$iv = composer$iv.changed(errorState2);
                // Each callback is remembered and rebuilt only when the error state object changes
                // or the slot is still empty. Recompositions with the same error therefore reuse
                // the same instances.
                temp$iv$iv = composer$iv.rememberedValue();
                Object empty5$iv = Composer.Companion.getEmpty();
                if (invalid$iv || temp$iv$iv == empty5$iv) {
                    temp$iv$iv = new ErrorCallback(errorState2, 0);
                    composer$iv.updateRememberedValue(temp$iv$iv);
                }
                Function0 confirmAction = (Function0) temp$iv$iv;
                invalid$iv = composer$iv.changed(errorState2);
                temp$iv$iv = composer$iv.rememberedValue();
                if (invalid$iv || temp$iv$iv == empty5$iv) {
                    temp$iv$iv = new ErrorCallback(errorState2, 1);
                    composer$iv.updateRememberedValue(temp$iv$iv);
                }
                ErrorAlertDialog.AlertDialog(errorTitle, errorBody, confirmAction, (Function0) temp$iv$iv, errorDetail, null, true, "global", composer$iv, 12582912, 32);
            } else {
                // No pending error: close the group and restart with the empty variant.
                composer2 = composer$iv.endRestartGroup();
                if (composer2 != null) {
                    composer2.updateScope(new ContentUpdater(this, $changed, 0));
                }
                return;
            }
        } else {
            composer$iv.skipToGroupEnd();
        }
        composer2 = composer$iv.endRestartGroup();
        if (composer2 == null) {
            return;
        }
        composer2.updateScope(new ContentUpdater(this, $changed, 1));
    }
}
