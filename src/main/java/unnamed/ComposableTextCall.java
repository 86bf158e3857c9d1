/*
 * Captures every argument of one ProgressDriver.drawText call so the same text can be drawn again
 * later with a given Composer. invoke replays the call unchanged except for the two change masks,
 * which are recomputed on each replay, while defaultFlags is passed through as captured.
 */
package unnamed;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.style.TextDecoration;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableTextCall implements Function2 {

    public final String text;

    public final Modifier modifier;

    public final long color;

    public final long fontSize;

    public final FontWeight fontWeight;

    public final FontFamily fontFamily;

    public final long letterSpacing;

    public final TextDecoration textDecoration;

    public final long lineHeight;

    public final int overflow;

    public final boolean softWrap;

    public final int maxLines;

    public final int minLines;

    public final TextStyle style;

    public final int changed;

    public final int changed1;

    public final int defaultFlags;

    public ComposableTextCall(String str, Modifier pair, long j, long j2, FontWeight fontWeight, FontFamily fontFamily, long j3, TextDecoration textDecoration, long j4, int i, boolean z, int i2, int i3, TextStyle valueSupplier, int i4, int i5, int i6) {

        // Arguments map one to one onto fields in order. The three trailing ints are the change
        // masks and default flags, which are later handed back to drawText.
        this.text = str;
        this.modifier = pair;
        this.color = j;
        this.fontSize = j2;
        this.fontFamily = fontFamily;
        this.fontWeight = fontWeight;
        this.letterSpacing = j3;
        this.textDecoration = textDecoration;
        this.lineHeight = j4;
        this.overflow = i;
        this.softWrap = z;
        this.maxLines = i2;
        this.minLines = i3;
        this.style = valueSupplier;
        this.changed = i4;
        this.changed1 = i5;
        this.defaultFlags = i6;
    }

    @Override
    public final Object invoke(Object obj, Object changedArg) {
        Composer composer = (Composer) obj;
        // The first mask gets its lowest bit set before StateFactory.updateChangedFlags, and the
        // second is passed in as stored; for example, a stored changed of 6 becomes 7 before
        // updating.
        int changed1 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        int changed2 = RecomposeScopeImplKt.updateChangedFlags(this.changed1);
        TextKt.Text(this.text, this.modifier, this.color, this.fontSize, this.fontWeight, this.fontFamily, this.letterSpacing, this.textDecoration, this.lineHeight, this.overflow, this.softWrap, this.maxLines, this.minLines, this.style, composer, changed1, changed2, this.defaultFlags);
        return Unit.INSTANCE;
    }
}
