/*
 * The last step of a texture-pack install: moving the textures into place.
 */
package unnamed;

public final class Installing extends FetchState {
    public static final Installing INSTANCE = new Installing();

    private Installing() {
    }
}
