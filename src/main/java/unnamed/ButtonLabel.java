/*
 * The label inside a button: one text line. The variant says which button family built it (3 the
 * launcher's menu buttons, 5 the pause menu's, 7 the touch options'); every variant draws its text
 * the same way.
 */
package unnamed;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class ButtonLabel implements Function3<Object, Object, Object, Object> {
    public final String text;
    public final int variant;

    public ButtonLabel(String text, int variant) {
        this.text = text;
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object scope, Object composerArgument, Object changedArgument) {
        Composer composer = (Composer) composerArgument;
        int changed = (Integer) changedArgument;
        if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
            TextKt.Text(this.text, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
