/*
 * Provides the shared UNKNOWN instance, a NamedValue named "unknown" with its flag set to false.
 */
package unnamed;

public final class UnknownValue extends NamedValue {
    public static final UnknownValue UNKNOWN = new UnknownValue("unknown", false);

    public UnknownValue(String str, boolean z) {
        super(str, z);
    }
}
