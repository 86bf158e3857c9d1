/*
 * Click callback of the IMPORT PNACH button (kind 15): opens the document picker for any file
 * type, since a .pnach file has no registered MIME type; the picked file is checked on import.
 */
package unnamed;

import androidx.activity.result.ActivityResultLauncher;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ConfirmLambda implements Function0<Unit> {
    public final ActivityResultLauncher launcher;
    public final int kind;

    public ConfirmLambda(ActivityResultLauncher launcher, int kind) {
        this.launcher = launcher;
        this.kind = kind;
    }

    @Override
    public Unit invoke() {
        launcher.launch(new String[]{"*/*"});
        return Unit.INSTANCE;
    }
}
