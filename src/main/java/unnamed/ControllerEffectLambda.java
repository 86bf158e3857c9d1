/*
 * Disposable effect of the touch overlay (kind 20): when the controller leaves the composition
 * every button it holds is released.
 */
package unnamed;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.runtime.DisposableEffectScope;
import kotlin.jvm.functions.Function1;

public final class ControllerEffectLambda implements Function1<DisposableEffectScope, DisposableEffectResult> {
    public final int kind;
    public final PersonaTouchController controller;

    public ControllerEffectLambda(int kind, PersonaTouchController controller) {
        this.kind = kind;
        this.controller = controller;
    }

    @Override
    public final DisposableEffectResult invoke(DisposableEffectScope scope) {
        PersonaTouchController released = this.controller;
        return released::releaseAll;
    }
}
