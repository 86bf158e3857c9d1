/*
 * A configuration file offered in a list: the label shown ("fx / bloom" for games/fx/bloom.cfg)
 * and the file's path.
 */
package unnamed;

public final class ConfigEntry {
    public final String label;
    public final String path;

    public ConfigEntry(String label, String path) {
        this.label = label;
        this.path = path;
    }
}
