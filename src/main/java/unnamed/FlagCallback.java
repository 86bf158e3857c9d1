/*
 * Receives the text entered in an on-screen text prompt and stores it in the captured holder
 * (PauseAction's text-setting path uses case 17).
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FlagCallback implements Function1 {
    public final MutableState state;
    public final int kind;

    public FlagCallback(MutableState state, int kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object text) {
        this.state.setValue((String) text);
        return Unit.INSTANCE;
    }
}
