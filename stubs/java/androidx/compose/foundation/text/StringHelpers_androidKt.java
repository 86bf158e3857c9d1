/*
 * Stand-in for Compose foundation's text helpers on Android: the loaded EmojiCompat (none in the
 * stand-in, so grapheme steps fall back to code points) and the next character break after an
 * index (one code point on).
 */
package androidx.compose.foundation.text;

import androidx.emoji2.text.EmojiCompat;

public final class StringHelpers_androidKt {
    private StringHelpers_androidKt() {
    }

    public static EmojiCompat getEmojiCompatIfLoaded() {
        return null;
    }

    public static int findFollowingBreak(String text, int index) {
        return index >= text.length() ? -1 : text.offsetByCodePoints(index, 1);
    }
}
