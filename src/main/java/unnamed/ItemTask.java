/*
 * The clear-name button of the game details panel: removes the game's custom name.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ItemTask implements Function0<Unit> {
    public final int code;
    public final GameEntry game;

    public ItemTask(int code, GameEntry game) {
        this.code = code;
        this.game = game;
    }

    @Override
    public Unit invoke() {
        CustomNames.clear(game.identifier());
        return Unit.INSTANCE;
    }
}
