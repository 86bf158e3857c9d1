/*
 * Stand-in of an image decoder job (Coil's ImageDecoder-based decoder): the source to decode, the
 * options (context), and how a source becomes an ImageDecoder.Source (a file when the source has
 * one, else the bytes read into memory).
 */
package unnamed;

import android.content.Context;
import android.graphics.ImageDecoder;
import coil.decode.ImageSource;
import java.io.IOException;
import java.nio.ByteBuffer;

public final class ImageDecodeJob {
    public final ImageSource source;
    public final Options options;

    public ImageDecodeJob(ImageSource source, Options options) {
        this.source = source;
        this.options = options;
    }

    public ImageDecoder.Source createSource(ImageSource imageSource) throws IOException {
        okio.Path file = imageSource.fileOrNull();
        if (file != null) {
            return ImageDecoder.createSource(file.toFile());
        }
        return ImageDecoder.createSource(ByteBuffer.wrap(imageSource.source().readByteArray()));
    }

    /** Decode options: the context. */
    public static final class Options {
        public final Context context;

        public Options(Context context) {
            this.context = context;
        }
    }
}
