/*
 * A menu entry that only groups other entries; its options are the extra entries of its options
 * popup.
 */
package unnamed;

import java.util.List;

public class GroupItem extends MenuItem2 {
    public final List options;

    public GroupItem(String title, String key, List options) {
        super(title, key);
        this.options = options;
    }
}
