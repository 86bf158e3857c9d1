/*
 * Stand-in for emoji2's EmojiProcessor: only its callback interface, which is told of each emoji
 * span found in a text (handleEmoji returns whether to go on) and gives a result.
 */
package androidx.emoji2.text;

public final class EmojiProcessor {
    private EmojiProcessor() {
    }

    /** Told of each emoji span (start inclusive, end exclusive) and its rasterizer. */
    public interface EmojiProcessCallback<T> {
        boolean handleEmoji(CharSequence charSequence, int start, int end, TypefaceEmojiRasterizer rasterizer);

        T getResult();
    }
}
