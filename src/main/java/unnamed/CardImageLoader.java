/*
 * Reads a memory-card image for the restore panel: from a picked document (context and uri) or
 * from a backup file. PersonaSettingsUiKt.readMemoryCardImage checks that it is a raw 8 MiB card,
 * formatted or blank, and refuses anything else.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;

import kotlin.jvm.functions.Function0;

public final class CardImageLoader implements Function0<byte[]> {
    public final Context context;
    public final Uri uri;
    public final File file;

    public CardImageLoader(Context context, Uri uri, File file) {
        this.context = context;
        this.uri = uri;
        this.file = file;
    }

    @Override
    public byte[] invoke() {
        try (InputStream input = file != null ? new FileInputStream(file) : context.getContentResolver().openInputStream(uri)) {
            if (input == null) {
                throw new IllegalStateException("The memory card could not be opened.");
            }
            return PersonaSettingsUiKt.readMemoryCardImage(input);
        } catch (Throwable thrown) {
            throw CardImageLoader.<RuntimeException>rethrow(thrown);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
