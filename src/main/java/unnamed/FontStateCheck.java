/*
 * Checks that a FontState has its resolution state set, returning Unit when it is and otherwise
 * warning, reporting an error and returning null. Both kind values run the same check, so the
 * result depends only on resolutionState.
 */
package unnamed;

import androidx.compose.ui.text.internal.InlineClassHelperKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FontStateCheck implements Function0 {
    public final FontState fontState;
    /**
     * Selects the switch branch; every value behaves the same.
     */
    public final int kind;

    public FontStateCheck(FontState state, int kind) {
        this.kind = kind;
        this.fontState = state;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        FontState state = this.fontState;
        Unit a = Unit.INSTANCE;
        Unit unit = null;
        switch (i) {
            case 0:
                if (state.resolutionState != null) {
                    unit = a;
                } else {
                    InlineClassHelperKt.throwIllegalStateException("Font resolution state is not set.");
                    Logger.reportError();
                }
                return unit;
            default:
                if (state.resolutionState != null) {
                    unit = a;
                } else {
                    InlineClassHelperKt.throwIllegalStateException("Font resolution state is not set.");
                    Logger.reportError();
                }
                return unit;
        }
    }
}
