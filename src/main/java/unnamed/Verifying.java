/*
 * The checksum step of a texture-pack install.
 */
package unnamed;

public final class Verifying extends FetchState {
    public static final Verifying INSTANCE = new Verifying();

    private Verifying() {
    }
}
