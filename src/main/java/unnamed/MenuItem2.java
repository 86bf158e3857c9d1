/*
 * Base of every entry in the pad-navigated menus: a display title and a key that identifies the
 * entry (used for lookups such as the "browser" root or stored scroll offsets). Separators pass
 * null for both.
 */
package unnamed;

public abstract class MenuItem2 {
    public final String title;
    public final String key;

    protected MenuItem2(String title, String key) {
        this.title = title;
        this.key = key;
    }
}
