/*
 * Snapshots the selection held by selectedFlow into a set, sets the flag in modeFlow to true, and
 * launches a ModActionContinuation through CoroutineLauncher in scope. The continuation receives
 * the context, the source id and name, the set, and every holder including modeFlow, so the
 * launched work can read and update the same state the caller shares. invoke returns Unit as soon
 * as the launch call returns.
 */
package unnamed;

import android.content.Context;

import java.util.Set;

public final class SessionLoader implements Action {
    public final LaunchScope scope;
    public final LazyHolder selectedFlow;
    public final LazyHolder modeFlow;
    public final Context context;
    public final String sourceId;
    public final String sourceName;
    public final LazyHolder pageFlow;
    public final LazyHolder sortFlow;
    public final LazyHolder limitFlow;

    public SessionLoader(LaunchScope scope, LazyHolder selectedFlow, LazyHolder modeFlow, Context context, String sourceId, String sourceName, LazyHolder pageFlow, LazyHolder sortFlow, LazyHolder limitFlow) {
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
    public final Object invoke() {
        Set selected = CollectionUtils.toSet((Iterable) (Set) this.selectedFlow.getValue());
        ModManagerUtils.setFlagValue(this.modeFlow, true);
        CoroutineLauncher.launch(this.scope, null, new ModActionContinuation(this.context, this.sourceId, this.sourceName, selected, this.selectedFlow, this.pageFlow, this.sortFlow, this.limitFlow, this.modeFlow, null, 2), 3);
        return Unit.INSTANCE;
    }
}
