/*
 * Restart block of ErrorDialogHolder.Content: when the composer recomposes the scope it calls
 * Content again with the changed flags it was first given, marked as forced. Variant 0 is the
 * restart of the no-error path and variant 1 that of the dialog path; both run the same call.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContentUpdater implements Function2<Composer, Integer, Unit> {
    public final ErrorDialogHolder holder;
    public final int changed;
    public final int variant;

    public ContentUpdater(ErrorDialogHolder holder, int changed, int variant) {
        this.holder = holder;
        this.changed = changed;
        this.variant = variant;
    }

    @Override
    public final Unit invoke(Composer composer, Integer changedArgument) {
        switch (this.variant) {
            case 0:
                this.holder.Content(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            default:
                this.holder.Content(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
