/*
 * Session buttons of the pause menu: 0 resumes the game, 1 ends the session (the VM stops and the
 * emulator activity closes, which returns to the launcher), 2 opens the touch layout editor.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SessionAction implements Function0<Unit> {
    public final int id;

    public SessionAction(int id) {
        this.id = id;
    }

    @Override
    public Unit invoke() {
        switch (this.id) {
            case 0:
                AppHelper.resumeEmulation();
                break;
            case 1: {
                AppHelper.stopEmulation();
                new DeferredAction(16).invoke();
                break;
            }
            default:
                TouchControlsUi.setLayoutEditorVisible(true);
                break;
        }
        return Unit.INSTANCE;
    }
}
