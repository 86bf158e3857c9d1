/*
 * The app's alert dialog for one error: the title, the message (followed by the detail line when
 * showDetail is set and there is one) and an OK button that runs onConfirm; a dismiss request runs
 * onDismiss. focusScope names the pad-navigation scope the dialog belongs to ("global" for the
 * app-wide error); the drawing itself does not depend on it. Drawn through material3's
 * AlertDialog; the parts are the variants of DialogPart.
 */
package unnamed;

import androidx.compose.material3.AlertDialogKt;
import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.font.FontWeight;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ErrorAlertDialog {
    private ErrorAlertDialog() {
    }

    /** Bit 5 of defaults: modifier takes its default, Modifier.Companion. */
    public static void AlertDialog(String title, String message, Function0 onConfirm, Function0 onDismiss, String detail, Modifier modifier, boolean showDetail, String focusScope, Composer composer, int changed, int defaults) {
        Modifier dialogModifier = (defaults & 32) != 0 || modifier == null ? Modifier.Companion : modifier;
        String text = showDetail && detail != null && !detail.isEmpty() ? message + "\n" + detail : message;
        AlertDialogKt.AlertDialog(onDismiss, new DialogPart(null, onConfirm, 2), dialogModifier, null, null, new DialogPart(title, null, 0), new DialogPart(text, null, 1), null, 0L, 0L, 0L, 0L, 0f, null, composer, 0, 0, 0);
    }

    /** One part of the dialog: 0 the title, 1 the text, 2 the OK button. */
    public static final class DialogPart implements Function2<Composer, Integer, Unit> {
        public final String text;
        public final Function0 action;
        public final int variant;

        public DialogPart(String text, Function0 action, int variant) {
            this.text = text;
            this.action = action;
            this.variant = variant;
        }

        @Override
        public Unit invoke(Composer composer, Integer changed) {
            switch (this.variant) {
                case 0:
                    TextKt.Text(this.text, null, 0L, 0L, FontWeight.Companion.getBold(), null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262138);
                    return Unit.INSTANCE;
                case 1:
                    TextKt.Text(this.text, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                    return Unit.INSTANCE;
                default:
                    ButtonKt.TextButton(this.action, null, true, null, null, null, null, null, new ButtonLabel("OK", 3), composer, 0, 0);
                    return Unit.INSTANCE;
            }
        }
    }
}
