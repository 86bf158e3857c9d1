/*
 * Result handler of the IMPORT PNACH picker. With no file picked it does nothing. Otherwise it
 * marks the section busy and starts ExternalImportTask on the IO dispatcher in the section's
 * scope, which checks and imports the file and then clears the busy flag.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class ExternalStateLambda implements Function1<Object, Unit> {
    public final CoroutineScope scope;
    public final MutableState busy;
    public final Context context;
    public final String serial;
    public final String crc;
    public final MutableState message;
    public final MutableState status;

    public ExternalStateLambda(CoroutineScope scope, MutableState busy, Context context, String serial, String crc, MutableState message, MutableState status) {
        this.scope = scope;
        this.busy = busy;
        this.context = context;
        this.serial = serial;
        this.crc = crc;
        this.message = message;
        this.status = status;
    }

    @Override
    public Unit invoke(Object picked) {
        if (picked == null) {
            return Unit.INSTANCE;
        }
        busy.setValue(Boolean.TRUE);
        BuildersKt.launch(scope, Dispatchers.getIO(), CoroutineStart.DEFAULT, new ExternalImportTask(context, (Uri) picked, serial, crc, busy, message, status, null));
        return Unit.INSTANCE;
    }
}
