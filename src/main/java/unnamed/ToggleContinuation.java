/*
 * Suspend lambda that hides the touch-control options when its captured enabled flag is false and
 * otherwise does nothing. invoke builds a fresh instance for the given continuation and runs its
 * body at once with Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ToggleContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
  public final boolean enabled;

  public ToggleContinuation(boolean enabled, Continuation continuation) {
    super(2, continuation);
    this.enabled = enabled;
  }

  @Override
  public final Continuation create(Object value, Continuation continuation) {
    return new ToggleContinuation(this.enabled, continuation);
  }

  @Override
  public final Object invokeSuspend(Object result) {
    // A failed result is rethrown here, before the options are touched.
    kotlin.ResultKt.throwOnFailure(result);
    if (!this.enabled) {
      TouchControlsUi.setLayoutEditorVisible(false);
    }
    return Unit.INSTANCE;
  }

  @Override
  public final Object invoke(Object scope, Object continuation) {
    CoroutineScope holder = (CoroutineScope) scope;
    ToggleContinuation next = (ToggleContinuation) create(holder, (Continuation) continuation);
    Unit unit = Unit.INSTANCE;
    next.invokeSuspend(unit);
    return unit;
  }
}
