/*
 * The label of the voice-language card's install button: "INSTALLING..." while an install runs,
 * else "INSTALL JAPANESE VOICES". Kind 7 is that button; there is one.
 */
package unnamed;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class VoiceProgressContent implements Function3<RowScope, Composer, Integer, Unit> {
    public final MutableState<Object> installing;
    public final int kind;

    public VoiceProgressContent(MutableState<Object> installing, int kind) {
        this.installing = installing;
        this.kind = kind;
    }

    @Override
    public final Unit invoke(RowScope scope, Composer composer, Integer changed) {
        if ((changed & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        boolean busy = Boolean.TRUE.equals(this.installing.getValue());
        TextKt.text(composer, Modifier.Companion, busy ? "INSTALLING..." : "INSTALL JAPANESE VOICES", ComposeValues.WHITE);
        return Unit.INSTANCE;
    }
}
