/*
 * Restart block of UndubUtils.VoiceLanguageSettings: redraws the voice-language card for the same
 * game and install permission with the flags it was first given, marked as forced. The variant
 * (2) names the call site; there is one.
 */
package unnamed;

import android.graphics.Bitmap;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class VoiceSettingsRestart implements Function2<Composer, Integer, Unit> {
    public final String serial;
    public final String crc;
    public final boolean canInstall;
    public final int changed;
    public final int variant;

    public VoiceSettingsRestart(String serial, String crc, boolean canInstall, int changed, int variant) {
        this.serial = serial;
        this.crc = crc;
        this.canInstall = canInstall;
        this.changed = changed;
        this.variant = variant;
    }

    @Override
    public final Unit invoke(Composer composer, Integer changedArgument) {
        UndubUtils.VoiceLanguageSettings(this.serial, this.crc, this.canInstall, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
