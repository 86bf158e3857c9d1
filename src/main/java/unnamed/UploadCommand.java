/*
 * A command to the report upload with the given id: 3 answers CANCEL to the too-long question
 * (the upload goes on with every file), 4 is STOP (the upload ends in the STOPPED state).
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class UploadCommand implements Function0<Unit> {
    public final String uploadId;
    public final int command;

    public UploadCommand(String uploadId, int command) {
        this.uploadId = uploadId;
        this.command = command;
    }

    @Override
    public Unit invoke() {
        if (this.command == 3) {
            BugReportFlow.keepSending(this.uploadId);
        } else if (this.command == 4) {
            BugReportFlow.stop(this.uploadId);
        }
        return Unit.INSTANCE;
    }
}
