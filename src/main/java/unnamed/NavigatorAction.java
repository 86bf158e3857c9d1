/*
 * Decompiled-style lambda over the navigator; kind 1 (the DVD options popup's setup entry) opens
 * the DVD setup level: it pushes a frame for a DVD_SETUP item and records DECIDE.
 */
package unnamed;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

public final class NavigatorAction implements Function0 {
    public final MenuNavigator navigator;
    public final int kind;

    public NavigatorAction(MenuNavigator navigator, int kind) {
        this.navigator = navigator;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 1: {
                ActionItem setup = new ActionItem(Translations.get("games.toolbar.setup"), "dvd.setup", ItemMode.DVD_SETUP, null, false,
                        null, null, null);
                StackEntry entry = new StackEntry(setup, CollectionsKt.emptyList(), 0, null);
                entry.navigator = this.navigator;
                this.navigator.backStack.add(entry);
                ActionLog.log(PadAction.DECIDE);
                return Unit.INSTANCE;
            }
            default:
                throw new IllegalStateException("unknown navigator action " + this.kind);
        }
    }
}
