/*
 * Composable callback that forwards its stored arguments to one of two renderers, chosen by kind,
 * which each constructor fixes. payload and subject are stored as supertypes and cast back in
 * invoke to the types the matching constructor took.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;
import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DispatchCallback implements Function2 {
    public final int kind;
    public final Modifier owner;
    public final Object payload;
    public final boolean flag;
    public final Function subject;
    public final int mask;
    public final int index;

    public DispatchCallback(Modifier owner, String payload, int mask, int index, boolean flag, Transformer subject, int flags) {
        this.kind = 1;
        this.owner = owner;
        this.payload = payload;
        this.mask = mask;
        this.index = index;
        this.flag = flag;
        this.subject = subject;
    }

    public DispatchCallback(Modifier owner, ActionBody payload, boolean flag, ComposableLambda subject, int mask, int index) {
        this.kind = 0;
        this.owner = owner;
        this.payload = payload;
        this.flag = flag;
        this.subject = subject;
        this.mask = mask;
        this.index = index;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (this.kind) {
            // Kind 0 adds bit 1 to mask to build the changed flags; kind 1 builds them from 1
            // alone and passes mask through as an ordinary argument.
            case 0:
                FactoryRenderer.renderFactory(this.owner, (ActionBody) this.payload, this.flag, (ComposableLambda) this.subject, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.mask | 1), this.index);
                break;
            default:
                NavigationHost.render(this.owner, (String) this.payload, this.mask, this.index, this.flag, (Transformer) this.subject, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
        }
        return Unit.INSTANCE;
    }
}
