/*
 * Singleton visibility kind named "private_to_this" that passes false to its base and reports a
 * display label different from that name.
 */
package unnamed;

public final class PrivateVisibility extends kotlin.reflect.jvm.internal.impl.descriptors.Visibility {
    public static final PrivateVisibility INSTANCE = new PrivateVisibility("private_to_this", false);

    @Override
    public final String getInternalDisplayName() {
        return "private/*private to this*/";
    }

    public PrivateVisibility(String s, boolean z) {
        super(s, z);
    }
}
