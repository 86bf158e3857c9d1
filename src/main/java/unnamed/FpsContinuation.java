/*
 * Choice callback of the frame-rate chooser (ModManagerUtils.FpsSection). 30 FPS switches the
 * FPS V16 patch off in the game's INI and 45 or 60 switch it on, keeping the built-in mod
 * selection as saved; the chosen rate is then shown, handed to the caller (which keeps the rate
 * limit), and a message tells that a restart applies it. A refused change shows its reason.
 */
package unnamed;

import android.content.Context;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;

public final class FpsContinuation implements Transformer {
    public final String serial;
    public final String crc;
    public final Context context;
    public final Transformer onRate;
    public final MutableState rate;
    public final MutableState message;

    public FpsContinuation(String serial, String crc, Context context, Transformer onRate, MutableState rate, MutableState message) {
        this.serial = serial;
        this.crc = crc;
        this.context = context;
        this.onRate = onRate;
        this.rate = rate;
        this.message = message;
    }

    @Override
    public Object transform(Object value) {
        int chosen = ((Number) value).intValue();
        try {
            ProfileState current = ModManagerUtils.parseProfileSelection(ModManagerUtils.readSettingsOrDefault(ModManagerUtils.resolveSettingsFile(context, serial, crc, false)));
            ModManagerUtils.applyModProfile(context, serial, crc, current.selected, null, Boolean.valueOf(chosen != 30), 16);
            rate.setValue(Integer.valueOf(chosen));
            onRate.transform(Integer.valueOf(chosen));
            message.setValue(chosen + " FPS selected. Restart the game to apply.");
        } catch (Exception e) {
            String text = e.getMessage();
            message.setValue(text == null ? "Frame rate could not be changed." : text);
        }
        return Unit.INSTANCE;
    }
}
