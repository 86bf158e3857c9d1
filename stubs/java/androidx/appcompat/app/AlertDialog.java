/*
 * Stand-in for AppCompat's AlertDialog: a platform Dialog with an AlertController, themed by a
 * resolved dialog theme.
 */
package androidx.appcompat.app;

import android.app.Dialog;
import android.content.Context;
import android.util.TypedValue;

public class AlertDialog extends Dialog {
    public final AlertController mAlert;

    public AlertDialog(Context context, int themeResId) {
        super(context, resolveDialogTheme(context, themeResId));
        this.mAlert = new AlertController(this);
    }

    /** The given theme, or the context's alertDialogTheme when it is 0 or less. */
    public static int resolveDialogTheme(Context context, int resid) {
        if (((resid >>> 24) & 0x000000ff) >= 0x00000001) {
            return resid;
        }
        TypedValue outValue = new TypedValue();
        context.getTheme().resolveAttribute(android.R.attr.alertDialogTheme, outValue, true);
        return outValue.resourceId;
    }
}
