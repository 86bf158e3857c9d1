/*
 * Imports a picked PNACH for the external mod section, on the IO dispatcher: the file must be
 * named after the USA CRC and hold only supported patch lines (ImportCoroutine job 2 checks both
 * and gives its bytes), then ModManagerUtils.importExternalPnach stores it. The status is read
 * again, the outcome goes to the message, and the busy flag is cleared in every case.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import androidx.compose.runtime.MutableState;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ExternalImportTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context context;
    public final Uri uri;
    public final String serial;
    public final String crc;
    public final MutableState busy;
    public final MutableState message;
    public final MutableState status;

    public ExternalImportTask(Context context, Uri uri, String serial, String crc, MutableState busy, MutableState message, MutableState status, Continuation continuation) {
        super(2, continuation);
        this.context = context;
        this.uri = uri;
        this.serial = serial;
        this.crc = crc;
        this.busy = busy;
        this.message = message;
        this.status = status;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ExternalImportTask(context, uri, serial, crc, busy, message, status, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ExternalImportTask) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        try {
            byte[] bytes = (byte[]) new ImportCoroutine(context, uri, null, 2).invoke(null, this);
            if (bytes == null) {
                message.setValue("Selected file is not a supported PNACH.");
            } else {
                ModManagerUtils.importExternalPnach(context, serial, crc, bytes);
                message.setValue("PNACH imported. Enable it to apply.");
            }
            ModManagerUtils.refreshExternalStatus(context, serial, crc, status, message);
        } catch (Exception e) {
            String text = e.getMessage();
            message.setValue(text == null ? "PNACH import failed." : text);
        } finally {
            busy.setValue(Boolean.FALSE);
        }
        return Unit.INSTANCE;
    }
}
