/*
 * Decompiled-style lambda of the navigator's prompts; kind 0 is the "yes" of the leave prompt at
 * the browser root: it stamps the navigator's leave request (lastActionTime) with
 * System.nanoTime(), when none is stamped yet.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MenuHandler implements Function0 {
    public final MenuNavigator navigator;
    public final int kind;

    public MenuHandler(MenuNavigator navigator, int kind) {
        this.navigator = navigator;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                if (((Number) this.navigator.lastActionTime.getValue()).longValue() == 0L) {
                    this.navigator.lastActionTime.setValue(System.nanoTime());
                }
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("unknown handler kind " + this.kind);
        }
    }
}
