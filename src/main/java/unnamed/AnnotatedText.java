/*
 * Text with styled ranges (the parts of an annotated string that a copy to the clipboard keeps):
 * spanStyles is null for plain text.
 */
package unnamed;

import java.util.ArrayList;

public final class AnnotatedText {
    public final String text;
    public final ArrayList spanStyles;

    public AnnotatedText(String text) {
        this(text, null);
    }

    public AnnotatedText(String text, ArrayList spanStyles) {
        this.text = text;
        this.spanStyles = spanStyles;
    }

    /** A styled range: item (a TextStyleSpan) from start (inclusive) to end (exclusive). */
    public static final class StyleRange {
        public final Object item;
        public final int start;
        public final int end;

        public StyleRange(Object item, int start, int end) {
            this.item = item;
            this.start = start;
            this.end = end;
        }
    }
}
