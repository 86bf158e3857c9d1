/*
 * A no-argument callback that runs a screen's click handler. The index tells the call sites in
 * UndubUtils apart (17 and 18: an action button's click and its pad-confirm action; 19: a remote
 * skin row's click; 20 and 21: a skin row's selection; 22 and 23: a skin row's deletion); every
 * index runs the handler the same way and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ClickCallback implements Function0<Unit> {
    public final Function0<?> onClick;
    public final int index;

    public ClickCallback(Function0<?> onClick, int index) {
        this.onClick = onClick;
        this.index = index;
    }

    @Override
    public final Unit invoke() {
        switch (this.index) {
            case 17:
            case 18:
            case 19:
            case 20:
            case 21:
            case 22:
            case 23:
            default:
                this.onClick.invoke();
                return Unit.INSTANCE;
        }
    }
}
