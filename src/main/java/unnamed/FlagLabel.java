/*
 * Label of the load button in a save-state slot's detail view (id 4): "LOAD LEGACY STATE" when the
 * slot has no mod metadata, "LOAD STATE" when it has.
 */
package unnamed;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class FlagLabel implements Function3<Object, Object, Object, Object> {
    public final int id;
    public final boolean legacy;

    public FlagLabel(int id, boolean legacy) {
        this.id = id;
        this.legacy = legacy;
    }

    @Override
    public Object invoke(Object scope, Object composerArgument, Object changedArgument) {
        Composer composer = (Composer) composerArgument;
        int changed = (Integer) changedArgument;
        if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
            TextKt.Text(this.legacy ? "LOAD LEGACY STATE" : "LOAD STATE", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
