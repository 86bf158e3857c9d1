/*
 * The job that places a touch macro button (StatefulTask case 1): it stores the position in the
 * preferences ("touch.macro.<name>.position" = "x,y") and, when the layout still asks for that
 * position, marks the layout placed (pending false, ready true, flag false). The body never
 * suspends.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class MacroPlacementTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MacroLayout layout;
    public final Float x;
    public final Float y;

    public MacroPlacementTask(MacroLayout layout, Float x, Float y, Continuation continuation) {
        super(2, continuation);
        this.layout = layout;
        this.x = x;
        this.y = y;
    }

    @Override
    public final Continuation create(Object scope, Continuation continuation) {
        return new MacroPlacementTask(this.layout, this.x, this.y, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((MacroPlacementTask) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        AppHelper.preferences().edit().putString("touch.macro." + this.layout.name + ".position", this.x + "," + this.y).apply();
        if (this.x.equals(this.layout.x) && this.y.equals(this.layout.y)) {
            this.layout.pending = false;
            this.layout.ready = true;
            this.layout.holder.flag.setValue(Boolean.FALSE);
        }
        return Unit.INSTANCE;
    }
}
