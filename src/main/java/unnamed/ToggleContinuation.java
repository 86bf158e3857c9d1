/*
 * Suspend lambda that hides the touch-control options when its captured enabled flag is false and
 * otherwise does nothing. invoke builds a fresh instance for the given continuation and runs its
 * body at once with Unit.
 */
package unnamed;

public final class ToggleContinuation extends CoroutineImpl implements ComposableLambda {
  public final boolean enabled;

  public ToggleContinuation(boolean enabled, Continuation continuation) {
    super(2, continuation);
    this.enabled = enabled;
  }

  @Override
  public final Continuation create(Continuation continuation, Object value) {
    return new ToggleContinuation(this.enabled, continuation);
  }

  @Override
  public final Object invokeSuspend(Object result) {
    // A failed result is rethrown here, before the options are touched.
    ResultUtils.throwOnFailure(result);
    if (!this.enabled) {
      TouchControlsUi.setShowOptions(false);
    }
    return Unit.INSTANCE;
  }

  @Override
  public final Object invoke(Object scope, Object continuation) {
    ContextHolder holder = (ContextHolder) scope;
    ToggleContinuation next = (ToggleContinuation) create((Continuation) continuation, holder);
    Unit unit = Unit.INSTANCE;
    next.invokeSuspend(unit);
    return unit;
  }
}
