/*
 * Suspend lambda that the pad settings view model launches after a change; kind 3 writes the
 * pending preference edits through to storage (a commit on the shared preferences waits for the
 * earlier apply() calls) and drops the cached pad configuration so the next reader sees the saved
 * values.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class SaveTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PadSettingsViewModel viewModel;
    public final int kind;

    public SaveTask(PadSettingsViewModel viewModel, Continuation continuation, int kind) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new SaveTask(this.viewModel, continuation, this.kind);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        switch (this.kind) {
            case 3:
                AppHelper.preferences().edit().commit();
                PadPrefs.cachedConfig = null;
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("unknown save kind " + this.kind);
        }
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((SaveTask) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
