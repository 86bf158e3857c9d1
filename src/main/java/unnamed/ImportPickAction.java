/*
 * Result of IMPORT MEMORY CARD's document picker: loads and checks the picked card (through
 * PersonaSettingsUiKt.launchBackupTask) under the document's display name, so that it waits for
 * confirmation. A cancelled pick does nothing.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;

public final class ImportPickAction implements Function1<Object, Unit> {
    public final Context context;
    public final boolean busy;
    public final MutableState pendingImage;
    public final Transformer setBusy;
    public final CoroutineScope scope;
    public final MutableState pendingName;
    public final MutableState selectedSlot;
    public final MutableState statusMessage;
    public final Transformer setMessage;

    public ImportPickAction(Context context, boolean busy, MutableState pendingImage, Transformer setBusy, CoroutineScope scope, MutableState pendingName, MutableState selectedSlot, MutableState statusMessage, Transformer setMessage) {
        this.context = context;
        this.busy = busy;
        this.pendingImage = pendingImage;
        this.setBusy = setBusy;
        this.scope = scope;
        this.pendingName = pendingName;
        this.selectedSlot = selectedSlot;
        this.statusMessage = statusMessage;
        this.setMessage = setMessage;
    }

    @Override
    public Unit invoke(Object result) {
        if (!(result instanceof Uri)) {
            return Unit.INSTANCE;
        }
        Uri uri = (Uri) result;
        PersonaSettingsUiKt.launchBackupTask(busy, pendingImage, setBusy, scope, pendingName, selectedSlot, statusMessage, setMessage, displayName(context, uri), new CardImageLoader(context, uri, null));
        return Unit.INSTANCE;
    }

    /** The document's display name, or the last segment of its address when it has none. */
    public static String displayName(Context context, Uri uri) {
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst() && !cursor.isNull(0)) {
                return cursor.getString(0);
            }
        } catch (RuntimeException ignored) {
            // A provider without a display name falls back to the address below.
        }
        String segment = uri.getLastPathSegment();
        return segment != null ? segment : uri.toString();
    }
}
