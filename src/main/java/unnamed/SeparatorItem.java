/*
 * Abstract base for spacer entries that cursor moves skip; it passes null for both MenuItem
 * arguments.
 */
package unnamed;

public abstract class SeparatorItem extends MenuItem {
    protected SeparatorItem() {
        super(null, null);
    }
}
