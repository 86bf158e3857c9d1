/*
 * Gives the Android clipboard of a context (what a copy action writes to).
 */
package unnamed;

import android.content.ClipboardManager;
import android.content.Context;

public final class ClipboardAccess {
    public final Context context;

    public ClipboardAccess(Context context) {
        this.context = context;
    }

    public ClipboardManager clipboardManager() {
        return (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
    }
}
