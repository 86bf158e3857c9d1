/*
 * Effect body of the save/load states screen (StateProfileManager.SaveLoadScreen), run again
 * whenever the serial or the CRC changes. It lists the ten save-state slots of that game in the
 * emulator's sstates folder, as "SERIAL (CRC).NN.p2s" files, and publishes the list into the slot
 * holder, with null for an empty slot. A failure leaves the slot holder empty and puts its
 * message into the text holder.
 */
package unnamed;

import android.content.Context;

import androidx.compose.runtime.MutableState;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class SaveStateHolder extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context context;
    public final String serial;
    public final String crc;
    public final MutableState slotFiles;
    public final MutableState message;

    public SaveStateHolder(Context context, String serial, String crc, MutableState slotFiles, MutableState message, Continuation continuation) {
        super(2, continuation);
        this.context = context;
        this.serial = serial;
        this.crc = crc;
        this.slotFiles = slotFiles;
        this.message = message;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new SaveStateHolder(context, serial, crc, slotFiles, message, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((SaveStateHolder) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        try {
            File statesDir = new File(AppHelper.getDataDir(context), "sstates");
            String normalizedCrc = StateProfileManager.normalizeCrc(crc);
            ArrayList slots = new ArrayList();
            for (int slot = 0; slot < 10; slot++) {
                File stateFile = new File(statesDir, serial + " (" + normalizedCrc + ")." + String.format(Locale.US, "%02d", slot) + ".p2s");
                slots.add(stateFile.isFile() && stateFile.length() > 0 ? stateFile : null);
            }
            message.setValue("");
            slotFiles.setValue(slots);
        } catch (Exception e) {
            String text = e.getMessage();
            message.setValue(text == null ? "Cannot read save states." : text);
        }
        return Unit.INSTANCE;
    }
}
