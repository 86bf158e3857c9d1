/*
 * Finds the range that contains target: accept returns true while ranges end at or before target,
 * records start and end of a containing range and returns false, and returns false for later
 * ranges.
 */
package unnamed;

import androidx.emoji2.text.EmojiProcessor.EmojiProcessCallback;
import androidx.emoji2.text.TypefaceEmojiRasterizer;

public final class IndexRangeMatcher implements EmojiProcessCallback {
    public final int target;
    /**
     * Both stay -1 until a containing range is seen.
     */
    public int matchStart = -1;
    public int matchEnd = -1;

    public IndexRangeMatcher(int target) {
        this.target = target;
    }

    @Override
    public final Object getResult() {
        return this;
    }

    @Override
    public final boolean handleEmoji(CharSequence sequence, int start, int end, TypefaceEmojiRasterizer sink) {
        int target = this.target;
        if (start <= target && target < end) {
            this.matchStart = start;
            this.matchEnd = end;
            return false;
        } else if (end <= target) {
            return true;
        } else {
            return false;
        }
    }
}
