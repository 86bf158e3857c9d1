/*
 * An option edited through a text input prompt; onResult receives the entered text.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public class CallbackOption extends OptionCallback {
    public final Function1 onResult;

    public CallbackOption(Function1 onResult) {
        this.onResult = onResult;
    }
}
