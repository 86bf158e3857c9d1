/*
 * A version value built from integer components. CURRENT_VERSION is 1.0.7 and is created once,
 * when the class loads.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.metadata.deserialization.BinaryVersion;

import java.util.Arrays;

public final class ReleaseVersion extends BinaryVersion {

    public static final ReleaseVersion CURRENT_VERSION;

    static {
        int[] components = new int[] {1, 0, 7};
        // Arrays.copyOf hands the constructor a fresh array rather than the literal itself.
        CURRENT_VERSION = new ReleaseVersion(Arrays.copyOf(components, components.length));
        int[] empty = new int[0];
        new ReleaseVersion(Arrays.copyOf(empty, empty.length));
    }

    public ReleaseVersion(int[] components) {
        super(components);
    }
}
