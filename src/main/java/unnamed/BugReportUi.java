/*
 * The small pieces the bug-report screens are drawn with: a step title, a hint line under a body
 * text (nothing for a null hint), a quoted file name and the row of dialog buttons (the primary
 * ones filled, the others outlined), each button tagged with its DialogAction's tag. The decompiled
 * ReportDialogParts (header, actionRow) are these too.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

import kotlin.Unit;

public final class BugReportUi {
    private BugReportUi() {
    }

    /** The title of a step, in the heading style. */
    public static void showTitle(int changed, Composer composer, String text) {
        TextStyles styles = composer.consume(TextStyleLocals.current);
        TextKt.Text(text, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, styles.heading, composer, 0, 0, 131070);
    }

    /** A hint under a body text in the secondary colour; nothing when hint is null or blank. */
    public static void showHint(String hint, Composer composer, int changed) {
        if (hint != null && !hint.trim().isEmpty()) {
            composer.startReplaceGroup(-1446512190);
            TextStyles styles = composer.consume(TextStyleLocals.current);
            Palette palette = composer.consume(ColorLocals.current);
            TextKt.Text(hint, null, palette.secondaryText, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, styles.caption, composer, 0, 0, 131066);
            composer.endReplaceGroup();
        } else {
            composer.startReplaceGroup(-1446507914);
            composer.endReplaceGroup();
        }
    }

    /** A file name in quotation marks, as the missing-parts line lists them. */
    public static String quote(String name) {
        return "\u201c" + name + "\u201d";
    }

    /** One row of buttons, in the order given. */
    public static void actionButtons(DialogAction[] items, Composer composer, int changed) {
        RowKt.Row(SizeKt.fillMaxWidth(Modifier.Companion, 1.0f), Arrangement.INSTANCE.spacedBy(8.0f), Alignment.Companion.getCenterVertically(), (row, rowComposer, rowChanged) -> {
            Composer inner = rowComposer;
            for (DialogAction item : items) {
                inner.startMovableGroup(-1446490011, item.tag);
                Modifier tagged = FocusTags.tag(Modifier.Companion, item.tag, null, item.onClick, null, null, null, 0);
                String label = item.label;
                kotlin.jvm.functions.Function3<Object, Object, Object, Object> content = (scope, labelComposer, labelChanged) -> {
                    TextKt.Text(label, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, (Composer) labelComposer, 0, 0, 262142);
                    return Unit.INSTANCE;
                };
                if (item.primary) {
                    ButtonKt.Button(item.onClick, tagged, true, null, null, null, null, null, (kotlin.jvm.functions.Function3) content, inner, 0, 0);
                } else {
                    ButtonKt.OutlinedButton(item.onClick, tagged, true, null, null, null, null, null, (kotlin.jvm.functions.Function3) content, inner, 0, 0);
                }
                inner.endMovableGroup();
            }
            return Unit.INSTANCE;
        }, composer, 0, 0);
    }
}
