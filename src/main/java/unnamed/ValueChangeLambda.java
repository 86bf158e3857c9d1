/*
 * The page setter that the pause menu hands to the per-game settings page: the title of the page
 * to show (for example "GRAPHICS") goes into the pause menu's selection holder.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;

public final class ValueChangeLambda implements Transformer {
    public final MutableState holder;
    public final int id;

    public ValueChangeLambda(MutableState holder, int id) {
        this.holder = holder;
        this.id = id;
    }

    @Override
    public Object transform(Object value) {
        this.holder.setValue((String) value);
        return Unit.INSTANCE;
    }
}
