/*
 * Stand-in for activity-compose's BackHandler: registers onBack with the Compose host while the
 * call stays in the composition; the newest enabled handler gets a back press.
 */
package androidx.activity.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.runtime.EffectsKt;

import composehost.ComposeHost;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BackHandlerKt {

    private BackHandlerKt() {
    }

    public static void BackHandler(boolean enabled, Function0<?> onBack, Composer composer, int changed, int defaults) {
        // Bit 0 of defaults: enabled takes its default, true (as compiled callers pass it).
        if ((defaults & 1) != 0) {
            enabled = true;
        }
        ComposeHost host = composer.consume(ComposeHost.LocalHost);
        Object remembered = composer.rememberedValue();
        if (remembered == Composer.Companion.getEmpty()) {
            remembered = new ComposeHost.BackEntry(enabled, onBack);
            composer.updateRememberedValue(remembered);
        }
        ComposeHost.BackEntry entry = (ComposeHost.BackEntry) remembered;
        entry.enabled = enabled;
        entry.onBack = onBack;
        EffectsKt.DisposableEffect(entry, scope -> {
            if (host != null) {
                host.addBackHandler(entry);
            }
            return (DisposableEffectResult) () -> {
                if (host != null) {
                    host.removeBackHandler(entry);
                }
            };
        }, composer, 0);
    }
}
