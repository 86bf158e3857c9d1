/*
 * A menu entry that opens a new level. loader supplies the level's children (a List); a lazily
 * loading item has its loader run again by the frame each time the children are read. mode says
 * how the level is shown, children is the item's own list (when it has one), options are the
 * extra entries of the options popup, and onClose runs after the level is popped.
 */
package unnamed;

import java.util.List;

import kotlin.jvm.functions.Function0;

public class ActionItem extends MenuItem2 {
    public final ItemMode mode;
    public final Function0 loader;
    public final boolean loadsLazily;
    public final List children;
    public final List options;
    public final Function0 onClose;

    public ActionItem(String title, String key, ItemMode mode, Function0 loader, boolean loadsLazily, List children, List options,
            Function0 onClose) {
        super(title, key);
        this.mode = mode;
        this.loader = loader;
        this.loadsLazily = loadsLazily;
        this.children = children;
        this.options = options;
        this.onClose = onClose;
    }
}
