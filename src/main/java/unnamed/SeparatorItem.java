/*
 * Abstract base for spacer entries that cursor moves skip; it passes null for both MenuItem2
 * arguments.
 */
package unnamed;

public abstract class SeparatorItem extends MenuItem2 {
    protected SeparatorItem() {
        super(null, null);
    }
}
