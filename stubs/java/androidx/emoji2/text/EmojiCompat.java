/*
 * Stand-in for emoji2's EmojiCompat: the one member the text helpers call, the start of the emoji
 * that covers an offset (-1: no emoji there, as in the stand-in nothing is loaded).
 */
package androidx.emoji2.text;

public class EmojiCompat {
    public int getEmojiStart(CharSequence text, int offset) {
        return -1;
    }
}
