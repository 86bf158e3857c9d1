/*
 * The launcher's EXIT button (variant 16): ends the app's process.
 */
package unnamed;

import android.os.Process;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ExitAction implements Function0<Object> {
    public final int variant;

    public ExitAction(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke() {
        Process.killProcess(Process.myPid());
        return Unit.INSTANCE;
    }
}
