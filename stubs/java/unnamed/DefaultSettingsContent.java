/*
 * Stand-in for the library's shared composable content that DefaultSettings wraps in a
 * composable lambda (key 641200809). Its own drawing is not available here; it draws nothing.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DefaultSettingsContent implements Function2<Composer, Integer, Unit> {
    public static final DefaultSettingsContent DEFAULT = new DefaultSettingsContent();

    private DefaultSettingsContent() {
    }

    @Override
    public Unit invoke(Composer composer, Integer changed) {
        if (!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
