/*
 * Click callbacks of the external PNACH section, by kind: 0 ENABLE EXTERNAL MOD, 1 DISABLE
 * EXTERNAL MOD, 2 REFRESH STATUS. Enable and disable show the status read back after the change
 * and a message; a refused change shows its reason and reloads the status.
 */
package unnamed;

import android.content.Context;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ExternalToggleLambda implements Function0<Unit> {
    public final Context context;
    public final String serial;
    public final String crc;
    public final MutableState status;
    public final MutableState message;
    public final int kind;

    public ExternalToggleLambda(Context context, String serial, String crc, MutableState status, MutableState message, int kind) {
        this.context = context;
        this.serial = serial;
        this.crc = crc;
        this.status = status;
        this.message = message;
        this.kind = kind;
    }

    @Override
    public Unit invoke() {
        if (kind == 2) {
            ModManagerUtils.refreshExternalStatus(context, serial, crc, status, message);
            message.setValue("External mod status reloaded.");
            return Unit.INSTANCE;
        }
        boolean enable = kind == 0;
        try {
            status.setValue(ModManagerUtils.setExternalPnachEnabled(context, serial, crc, enable));
            message.setValue(enable ? "External mod enabled. Start a fresh game session to apply." : "External mod disabled.");
        } catch (Exception e) {
            String text = e.getMessage();
            ModManagerUtils.refreshExternalStatus(context, serial, crc, status, message);
            message.setValue(text == null ? "External mod change failed." : text);
        }
        return Unit.INSTANCE;
    }
}
