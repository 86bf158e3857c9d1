/*
 * Stand-in for Compose material3's AlertDialog: the dialog's title, text and buttons are drawn as
 * a column in place (the host has no windows); a back press dismisses it.
 */
package androidx.compose.material3;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import androidx.activity.compose.BackHandlerKt;
import composehost.LayoutNodes;
import composehost.LayoutPolicy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class AlertDialogKt {

    private AlertDialogKt() {
    }

    public static void AlertDialog(Function0<?> onDismissRequest, Function2<? super Composer, ? super Integer, ?> confirmButton, Modifier modifier, Function2<? super Composer, ? super Integer, ?> dismissButton, Function2<? super Composer, ? super Integer, ?> icon, Function2<? super Composer, ? super Integer, ?> title, Function2<? super Composer, ? super Integer, ?> text, Object shape, long containerColor, long iconContentColor, long titleContentColor, long textContentColor, float tonalElevation, Object properties, Composer composer, int changed, int changed1, int defaults) {
        BackHandlerKt.BackHandler(true, onDismissRequest, composer, 0, 0);
        LayoutNodes.emit(composer, modifier, new LayoutPolicy(LayoutPolicy.COLUMN, 8f), node -> {
            node.widget = "dialog";
            return Unit.INSTANCE;
        }, (c, flags) -> {
            // The parts are stacked in one column in this order, unlike Compose, which sets the
            // dismiss and confirm buttons side by side at the end; shape, colours, elevation and
            // properties are ignored.
            for (Function2<? super Composer, ? super Integer, ?> part : new Function2[] {icon, title, text, dismissButton, confirmButton}) {
                if (part != null) {
                    part.invoke(c, 0);
                }
            }
            return Unit.INSTANCE;
        });
    }
}
