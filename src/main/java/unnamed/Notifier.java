/*
 * Short notices to the user as Android toasts; longDuration picks the long toast.
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;

public final class Notifier {
    private Notifier() {
    }

    public static void show(Context context, String text, boolean longDuration) {
        Toast.makeText(context, text, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }
}
