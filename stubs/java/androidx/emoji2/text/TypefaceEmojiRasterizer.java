/*
 * Stand-in for emoji2's TypefaceEmojiRasterizer (the glyph of one emoji; only the type is used).
 */
package androidx.emoji2.text;

public class TypefaceEmojiRasterizer {
}
