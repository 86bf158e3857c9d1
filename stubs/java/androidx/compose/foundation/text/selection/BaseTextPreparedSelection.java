/*
 * Stand-in for Compose foundation's prepared text selection (what the text-field key commands act
 * on): the text, the selection as a packed TextRange, and the offsets of the word and line
 * boundaries around the cursor (null when there is none). Word boundaries are found at
 * whitespace, line boundaries at line breaks.
 */
package androidx.compose.foundation.text.selection;

public class BaseTextPreparedSelection {
    private final String text;
    private final long selection;

    public BaseTextPreparedSelection(String text, long selection) {
        this.text = text;
        this.selection = selection;
    }

    public String getText() {
        return text;
    }

    public long getSelection() {
        return selection;
    }

    private int cursor() {
        return (int) (selection & 0xFFFFFFFFL);
    }

    public Integer getPreviousWordOffset() {
        int index = cursor();
        while (index > 0 && Character.isWhitespace(text.charAt(index - 1))) {
            index--;
        }
        while (index > 0 && !Character.isWhitespace(text.charAt(index - 1))) {
            index--;
        }
        return index == cursor() ? null : index;
    }

    public Integer getNextWordOffset() {
        int index = cursor();
        while (index < text.length() && Character.isWhitespace(text.charAt(index))) {
            index++;
        }
        while (index < text.length() && !Character.isWhitespace(text.charAt(index))) {
            index++;
        }
        return index == cursor() ? null : index;
    }

    public Integer getLineStartIndex() {
        int start = text.lastIndexOf('\n', Math.max(0, cursor() - 1));
        return start < 0 ? 0 : start + 1;
    }

    public Integer getLineEndIndex() {
        int end = text.indexOf('\n', cursor());
        return end < 0 ? text.length() : end;
    }
}
