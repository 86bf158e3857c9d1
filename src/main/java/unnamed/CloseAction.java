/*
 * CLOSE on the report screens (kind 0): leaves the bug report (a running upload is stopped, the
 * session cleared) and closes the report screen.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CloseAction implements Function0<Unit> {
    public final int kind;

    public CloseAction(int kind) {
        this.kind = kind;
    }

    @Override
    public Unit invoke() {
        BugReportFlow.close();
        BugReportActivity.finishOpen();
        return Unit.INSTANCE;
    }
}
