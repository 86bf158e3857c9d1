/*
 * A menu entry that runs its command when decided.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public class CommandItem extends MenuItem2 {
    public final Function0 command;

    public CommandItem(String title, String key, Function0 command) {
        super(title, key);
        this.command = command;
    }
}
