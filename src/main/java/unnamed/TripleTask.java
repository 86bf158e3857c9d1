/*
 * The custom-name button of the game details panel: opens the rename dialog by putting the game
 * and its current custom name (null when none) into the dialog's state.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TripleTask implements Function0<Unit> {
    public final int code;
    public final MutableState dialogState;
    public final String currentName;
    public final GameEntry game;

    public TripleTask(int code, MutableState dialogState, String currentName, GameEntry game) {
        this.code = code;
        this.dialogState = dialogState;
        this.currentName = currentName;
        this.game = game;
    }

    @Override
    public Unit invoke() {
        dialogState.setValue(new Pair(game, currentName));
        return Unit.INSTANCE;
    }
}
