/*
 * Stand-in for Coil's MemoryCache: only its Key and Value types.
 */
package coil.memory;

import android.graphics.Bitmap;

import java.util.Map;

public interface MemoryCache {

    /** The key of a cached image. */
    final class Key {
        public final String key;
        public final Map<String, String> extras;

        public Key(String key, Map<String, String> extras) {
            this.key = key;
            this.extras = extras;
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof Key && key.equals(((Key) other).key) && extras.equals(((Key) other).extras);
        }

        @Override
        public int hashCode() {
            return key.hashCode() * 31 + extras.hashCode();
        }
    }

    /** A cached bitmap with its extras. */
    final class Value {
        public final Bitmap bitmap;
        public final Map<String, Object> extras;

        public Value(Bitmap bitmap, Map<String, Object> extras) {
            this.bitmap = bitmap;
            this.extras = extras;
        }
    }
}
