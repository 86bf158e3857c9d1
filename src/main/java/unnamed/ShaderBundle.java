/*
 * A shader pack that comes with the app: its id (the folder "shaders/<id>" in the app's assets)
 * and its title.
 */
package unnamed;

public final class ShaderBundle {
    public final String id;
    public final String title;

    public ShaderBundle(String id, String title) {
        this.id = id;
        this.title = title;
    }
}
