/*
 * COPY CODE: puts the report code on the clipboard (kind 0).
 */
package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Puts text on the system clipboard as a plain-text clip labelled "report code", replacing the
 * current primary clip; kind is kept but never read by invoke.
 */
public final class CopyAction implements Function0<Unit> {
    public final int kind;
    public final Context context;
    public final String text;

    public CopyAction(int kind, Context context, String text) {
        this.kind = kind;
        this.context = context;
        this.text = text;
    }

    @Override
    public Unit invoke() {
        ClipboardManager clipboard = (ClipboardManager) this.context.getSystemService(Context.CLIPBOARD_SERVICE);
        // When the clipboard service is unavailable, nothing is copied and the action still
        // returns normally.
        if (clipboard != null) {
            clipboard.setPrimaryClip(ClipData.newPlainText("report code", this.text));
        }
        return Unit.INSTANCE;
    }
}
