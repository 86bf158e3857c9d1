/*
 * The two GIF signatures ("GIF87a", "GIF89a") that mark an image whose frame delays are rewritten.
 */
package unnamed;

import okio.ByteString;

public final class GifHeaders {
    public static final ByteString MARKER = ByteString.encodeUtf8("GIF87a");
    public static final ByteString ALT_MARKER = ByteString.encodeUtf8("GIF89a");

    private GifHeaders() {
    }
}
