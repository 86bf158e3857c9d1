/*
 * Stand-in for AndroidX emoji2's FontRequestEmojiCompatConfig: an emoji configuration that would
 * load the emoji font through the given FontRequest (the stand-in loads none).
 */
package androidx.emoji2.text;

import android.content.Context;

import androidx.core.provider.FontRequest;

public class FontRequestEmojiCompatConfig {

    public FontRequestEmojiCompatConfig(Context context, FontRequest request) {
    }
}
