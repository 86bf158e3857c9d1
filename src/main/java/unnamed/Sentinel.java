/*
 * Marker value that stands for "submitted, no payload" (KeyRegistry entries, RegistryEntry).
 */
package unnamed;

public final class Sentinel {
    public static final Sentinel INSTANCE = new Sentinel();

    private Sentinel() {
    }

    @Override
    public String toString() {
        return "Sentinel";
    }
}
