/*
 * A decoded controller-skin preview, ready to be shown.
 */
package unnamed;

import android.graphics.Bitmap;

public final class PreviewImage {
    public final Bitmap bitmap;

    public PreviewImage(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
