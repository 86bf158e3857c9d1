/*
 * The hotkey actions that can be bound on the pad settings screen, in the order the screen lists
 * them; indexOf gives an action's place, or -1 for one that can't be bound.
 */
package unnamed;

import java.util.List;

public final class ActionBindings {
    /** Every GameAction can be bound. */
    public static final List<GameAction> bindable = GameAction.entries;

    private ActionBindings() {
    }

    public static int indexOf(GameAction action) {
        return bindable.indexOf(action);
    }
}
