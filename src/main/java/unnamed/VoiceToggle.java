/*
 * The voice-language card's switch: stores the choice under "japanese" in the private
 * "persona.voice" preferences, which the game's boot profile reads, and shows it at once. Kind 0
 * is the card's switch; there is one.
 */
package unnamed;

import android.content.Context;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class VoiceToggle implements Function1<Boolean, Unit> {
    public final int kind;
    public final Context context;
    public final MutableState<Object> japaneseEnabled;

    public VoiceToggle(int kind, Context context, MutableState<Object> japaneseEnabled) {
        this.kind = kind;
        this.context = context;
        this.japaneseEnabled = japaneseEnabled;
    }

    @Override
    public final Unit invoke(Boolean enabled) {
        this.context.getSharedPreferences("persona.voice", Context.MODE_PRIVATE).edit().putBoolean("japanese", enabled).apply();
        this.japaneseEnabled.setValue(enabled);
        return Unit.INSTANCE;
    }
}
