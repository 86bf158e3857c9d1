/*
 * Stand-in for AndroidX emoji2's FontRequestEmojiCompatConfig: an emoji configuration that would
 * load the emoji font through the given FontRequest. It keeps the context and request.
 */
package androidx.emoji2.text;

import android.content.Context;

import androidx.core.provider.FontRequest;

public class FontRequestEmojiCompatConfig {
    private final Context context;
    private final FontRequest request;

    public FontRequestEmojiCompatConfig(Context context, FontRequest request) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.request = request;
    }

    public Context getContext() {
        return context;
    }

    public FontRequest getFontRequest() {
        return request;
    }
}
