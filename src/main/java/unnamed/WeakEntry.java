/*
 * One weakly held bitmap of ObjectCache's bitmap map: the bitmap's identity hash, a weak reference
 * to it, its extras and its size.
 */
package unnamed;

import android.graphics.Bitmap;

import java.lang.ref.WeakReference;
import java.util.Map;

public final class WeakEntry {
    public final int identityHash;
    public final WeakReference<Bitmap> bitmapRef;
    public final Map extras;
    public final int size;

    public WeakEntry(int identityHash, WeakReference<Bitmap> bitmapRef, Map extras, int size) {
        this.identityHash = identityHash;
        this.bitmapRef = bitmapRef;
        this.extras = extras;
        this.size = size;
    }
}
