/*
 * Stand-in for Coil's WeakMemoryCache: a cache of weakly held bitmaps.
 */
package coil.memory;

import android.graphics.Bitmap;

import java.util.Map;

public interface WeakMemoryCache {
    MemoryCache.Value get(MemoryCache.Key key);

    void set(MemoryCache.Key key, Bitmap bitmap, Map extras, int size);

    void trimMemory(int level);
}
