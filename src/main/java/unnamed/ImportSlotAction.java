/*
 * Result of the export's create-document request. With a chosen place and a pending backup, it
 * marks the page busy and, on the IO dispatcher, runs the export job (EmulatorTaskLambda stage 4:
 * copies the backup there, reads the written document back and compares its SHA-256 with the
 * backup's; a mismatch fails the export). The outcome goes to the message setter and the busy
 * flag is cleared. A cancelled request only drops the pending backup.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import androidx.compose.runtime.MutableState;

import java.io.File;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

public final class ImportSlotAction implements Function1<Object, Unit> {
    public final Transformer setBusy;
    public final Transformer setMessage;
    public final CoroutineScope scope;
    public final MutableState pendingExport;
    public final Context context;

    public ImportSlotAction(Transformer setBusy, Transformer setMessage, CoroutineScope scope, MutableState pendingExport, Context context) {
        this.setBusy = setBusy;
        this.setMessage = setMessage;
        this.scope = scope;
        this.pendingExport = pendingExport;
        this.context = context;
    }

    @Override
    public Unit invoke(Object result) {
        File backup = (File) pendingExport.getValue();
        pendingExport.setValue(null);
        if (!(result instanceof Uri) || backup == null) {
            return Unit.INSTANCE;
        }
        setBusy.transform(Boolean.TRUE);
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new Export(backup, (Uri) result, null));
        return Unit.INSTANCE;
    }

    /** The copy and its check, on the IO dispatcher. */
    private final class Export extends BackgroundWork {
        private final File backup;
        private final Uri target;

        Export(File backup, Uri target, Continuation completion) {
            super(completion);
            this.backup = backup;
            this.target = target;
        }

        @Override
        protected Object work() throws Exception {
            new EmulatorTaskLambda(context, backup, target, null, 4).invoke(null, null);
            return "Exported " + backup.getName() + " (SHA-256 verified).";
        }

        @Override
        protected void finish(Object outcome) {
            setMessage.transform(outcome instanceof String ? outcome : "Export failed: " + failureMessage(outcome, "unknown error"));
            setBusy.transform(Boolean.FALSE);
        }

        @Override
        protected BackgroundWork copy(Continuation completion) {
            return new Export(backup, target, completion);
        }
    }
}
