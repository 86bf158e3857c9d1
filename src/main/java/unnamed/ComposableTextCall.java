/*
 * Captures every argument of one ProgressDriver.drawText call so the same text can be drawn again
 * later with a given Composer. invoke replays the call unchanged except for the two change masks,
 * which are recomputed on each replay, while defaultFlags is passed through as captured.
 */
package unnamed;

public final class ComposableTextCall implements ComposableLambda {

    public final String text;

    public final ComponentHost style;

    public final long fontSize;

    public final long letterSpacing;

    public final TextFontFamily fontFamily;

    public final TextFontWeight fontWeight;

    public final long lineHeight;

    public final TextDecorationStyle textDecoration;

    public final long textIndent;

    public final int maxLines;

    public final boolean softWrap;

    public final int minLines;

    public final int flags;

    public final ProgressListener overflow;

    public final int changed;

    public final int changed1;

    public final int defaultFlags;

    public ComposableTextCall(String str, ComponentHost pair, long j, long j2, TextFontFamily fontFamily, TextFontWeight fontWeight, long j3, TextDecorationStyle textDecoration, long j4, int i, boolean z, int i2, int i3, ProgressListener valueSupplier, int i4, int i5, int i6) {

        // Arguments map one to one onto fields in order. The three trailing ints are the change
        // masks and default flags, which are later handed back to drawText.
        this.text = str;
        this.style = pair;
        this.fontSize = j;
        this.letterSpacing = j2;
        this.fontFamily = fontFamily;
        this.fontWeight = fontWeight;
        this.lineHeight = j3;
        this.textDecoration = textDecoration;
        this.textIndent = j4;
        this.maxLines = i;
        this.softWrap = z;
        this.minLines = i2;
        this.flags = i3;
        this.overflow = valueSupplier;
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
        int changed1 = StateFactory.updateChangedFlags(this.changed | 1);
        int changed2 = StateFactory.updateChangedFlags(this.changed1);
        ProgressDriver.drawText(this.text, this.style, this.fontSize, this.letterSpacing, this.fontFamily, this.fontWeight, this.lineHeight, this.textDecoration, this.textIndent, this.maxLines, this.softWrap, this.minLines, this.flags, this.overflow, composer, changed1, changed2, this.defaultFlags);
        return Unit.INSTANCE;
    }
}
