/*
 * Snapshots the selection held by selectedFlow into a set, sets the flag in modeFlow to true, and
 * launches a ModActionContinuation through CoroutineLauncher in scope. The continuation receives
 * the context, the source id and name, the set, and every holder including modeFlow, so the
 * launched work can read and update the same state the caller shares. invoke returns Unit as soon
 * as the launch call returns.
 */
package unnamed;

import android.content.Context;

import androidx.compose.runtime.MutableState;

import java.util.Set;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

public final class SessionLoader implements Function0<Unit> {
    public final CoroutineScope scope;
    public final MutableState selectedFlow;
    public final MutableState modeFlow;
    public final Context context;
    public final String sourceId;
    public final String sourceName;
    public final MutableState pageFlow;
    public final MutableState sortFlow;
    public final MutableState limitFlow;

    public SessionLoader(CoroutineScope scope, MutableState selectedFlow, MutableState modeFlow, Context context, String sourceId, String sourceName, MutableState pageFlow, MutableState sortFlow, MutableState limitFlow) {
        this.scope = scope;
        this.selectedFlow = selectedFlow;
        this.modeFlow = modeFlow;
        this.context = context;
        this.sourceId = sourceId;
        this.sourceName = sourceName;
        this.pageFlow = pageFlow;
        this.sortFlow = sortFlow;
        this.limitFlow = limitFlow;
    }

    @Override
    public final Unit invoke() {
        Set selected = CollectionsKt.toSet((Iterable) (Set) this.selectedFlow.getValue());
        ModManagerUtils.setFlagValue(this.modeFlow, true);
        BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ModActionContinuation(this.context, this.sourceId, this.sourceName, selected, this.selectedFlow, this.pageFlow, this.sortFlow, this.limitFlow, this.modeFlow, null, 2));
        return Unit.INSTANCE;
    }
}
