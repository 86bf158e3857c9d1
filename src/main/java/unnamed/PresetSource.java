/*
 * The shader a preset is saved for: the path of its .slang file.
 */
package unnamed;

public final class PresetSource {
    public final String path;

    public PresetSource(String path) {
        this.path = path;
    }
}
