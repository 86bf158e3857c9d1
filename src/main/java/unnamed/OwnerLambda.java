/*
 * Button content of PauseMenuKt.ActionButton (id 7): draws the caller's content inside the
 * button's row, passing the row scope and the composer on.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class OwnerLambda implements Function3<Object, Object, Object, Object> {
    public final int id;
    public final Function3 content;

    public OwnerLambda(int id, Function3 content) {
        this.id = id;
        this.content = content;
    }

    @Override
    public Object invoke(Object scope, Object composerArgument, Object changedArgument) {
        Composer composer = (Composer) composerArgument;
        int changed = (Integer) changedArgument;
        this.content.invoke(scope, composer, changed & 14);
        return Unit.INSTANCE;
    }
}
