/*
 * Opens the input stream of a content URI each time it is invoked (variant 0), so that a ZIP
 * import can read the picked file; gives null when the provider has no stream.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import java.io.FileNotFoundException;

import kotlin.jvm.functions.Function0;

public final class StreamOpener implements Function0 {
    public final Context context;
    public final Uri uri;
    public final int variant;

    public StreamOpener(Context context, Uri uri, int variant) {
        this.context = context;
        this.uri = uri;
        this.variant = variant;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            default:
                try {
                    return this.context.getContentResolver().openInputStream(this.uri);
                } catch (FileNotFoundException missing) {
                    return null;
                }
        }
    }
}
