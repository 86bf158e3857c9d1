/*
 * Opens the text prompt (FeatureFlags) on the report's description, titled with the field's
 * label; each edit goes into the TextState (which keeps at most 2000 characters). Mode 0 is the
 * description surface's click, mode 1 the pad navigator's activation of the tagged field; both
 * open the same prompt.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DescriptionCallback implements Function0<Unit> {
    public final TextState reportState;
    public final String title;
    public final int mode;

    public DescriptionCallback(TextState reportState, String title, int mode) {
        this.reportState = reportState;
        this.title = title;
        this.mode = mode;
    }

    @Override
    public Unit invoke() {
        TextState state = this.reportState;
        Function1<String, Unit> onChange = text -> {
            state.setText(text);
            return Unit.INSTANCE;
        };
        FeatureFlags.configure(state.getText(), onChange, this.title, true, null, 0);
        return Unit.INSTANCE;
    }
}
