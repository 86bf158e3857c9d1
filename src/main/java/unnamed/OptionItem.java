/*
 * A menu entry that edits one setting through its option (a list of choices, a text input or an
 * error placeholder); options are the extra entries of its options popup.
 */
package unnamed;

import java.util.List;

public class OptionItem extends MenuItem2 {
    public final OptionCallback option;
    public final List options;

    public OptionItem(String title, String key, OptionCallback option, List options) {
        super(title, key);
        this.option = option;
        this.options = options;
    }
}
