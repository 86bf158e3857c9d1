/*
 * Stand-in of the emoji font loader (DispatchRunnable 11 runs its load): under lock it keeps the
 * callback that gets the loaded metadata or the failure; fetchFontInfo asks the font provider for
 * the font. The typeface and the font file mapping are made here from the font's content URI.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import androidx.emoji2.text.MetadataRepo;
import java.io.FileInputStream;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;

public abstract class FontLoader {
    public static final Typefaces typefaces = new Typefaces();
    public final Object lock = new Object();
    public final Context context;
    public LoaderCallback callback;

    protected FontLoader(Context context, LoaderCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    /** Asks the font provider for the font (result code 0 = found). */
    public abstract FontInfo fetchFontInfo() throws Exception;

    /** Drops the callback once the load has ended. */
    public void release() {
        synchronized (lock) {
            callback = null;
        }
    }

    /** Maps a font file given by a content URI read-only, or null when it cannot be opened. */
    public static MappedByteBuffer mapReadOnly(Context context, Uri uri) {
        try (ParcelFileDescriptor descriptor = context.getContentResolver().openFileDescriptor(uri, "r")) {
            if (descriptor == null) {
                return null;
            }
            try (FileInputStream input = new FileInputStream(descriptor.getFileDescriptor())) {
                FileChannel channel = input.getChannel();
                return channel.map(FileChannel.MapMode.READ_ONLY, 0, channel.size());
            }
        } catch (Exception e) {
            return null;
        }
    }

    /** The emoji metadata of a mapped font file: the bytes as loaded (the stand-in keeps them whole). */
    public static Object readMetadata(MappedByteBuffer buffer) {
        return buffer;
    }

    /** Builds typefaces from provider fonts. */
    public static final class Typefaces {
        public Typeface create(Context context, FontInfo[] fonts, int style) {
            if (fonts.length == 0) {
                return null;
            }
            try (ParcelFileDescriptor descriptor = context.getContentResolver().openFileDescriptor(fonts[0].uri, "r")) {
                if (descriptor == null) {
                    return null;
                }
                return new Typeface.Builder(descriptor.getFileDescriptor()).build();
            } catch (Exception e) {
                return null;
            }
        }
    }

    /** A font found by the provider: result code (0 = OK) and the font's URI. */
    public static final class FontInfo {
        public final int resultCode;
        public final Uri uri;

        public FontInfo(int resultCode, Uri uri) {
            this.resultCode = resultCode;
            this.uri = uri;
        }
    }

    /** Told of the loaded metadata, or of the failure. */
    public interface LoaderCallback {
        void onValue(MetadataRepo metadataRepo);

        void onError(Throwable throwable);
    }
}
