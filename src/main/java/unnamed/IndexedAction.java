/*
 * The description step's buttons: 26 is BACK (to choosing the kind of problem), 27 is NEXT (build
 * and send the report of the current session with the description as it is; an empty description
 * is sent empty).
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class IndexedAction implements Function0<Unit> {
    public final int index;

    public IndexedAction(int index) {
        this.index = index;
    }

    @Override
    public Unit invoke() {
        switch (this.index) {
            case 26:
                TaskController.setKind(Phase.KIND);
                break;
            case 27:
                FeatureFlags.cancel();
                BugReportFlow.send(AppHelper.context(), (Session) TaskController.sessionState.getValue());
                break;
            default:
                break;
        }
        return Unit.INSTANCE;
    }
}
