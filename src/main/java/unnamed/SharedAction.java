/*
 * Actions of the bug-report screens that capture nothing: 29 is MY REPORTS (shows the codes of
 * the reports this device sent), 30 goes back from that list.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SharedAction implements Function0<Unit> {
    public final int kind;

    public SharedAction(int kind) {
        this.kind = kind;
    }

    @Override
    public Unit invoke() {
        if (this.kind == 29) {
            BugReportFlow.showingMyReports.setValue(Boolean.TRUE);
        } else if (this.kind == 30) {
            BugReportFlow.showingMyReports.setValue(Boolean.FALSE);
        }
        return Unit.INSTANCE;
    }
}
