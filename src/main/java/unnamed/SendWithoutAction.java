/*
 * SEND WITHOUT IT on the too-long question: the upload with the given id leaves out its largest
 * file (the flag that keeps that file in the report is cleared), and the report is sent without it.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SendWithoutAction implements Function0<Unit> {
    public final String uploadId;
    public final MutableState<Boolean> includeFlag;
    public final int kind;

    public SendWithoutAction(String uploadId, MutableState<Boolean> includeFlag, int kind) {
        this.uploadId = uploadId;
        this.includeFlag = includeFlag;
        this.kind = kind;
    }

    @Override
    public Unit invoke() {
        BugReportFlow.sendWithout(this.uploadId, this.includeFlag);
        return Unit.INSTANCE;
    }
}
