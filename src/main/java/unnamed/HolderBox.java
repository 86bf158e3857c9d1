/*
 * A mutable slot for one deferred action (SwitchedTask case 6 stores into it).
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class HolderBox {
    public Function0 action;
}
