/*
 * Starts pad input from a clean state: every latched key is released in the core and the latch
 * sets are emptied, so no button stays held from an earlier run.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import kr.co.iefriends.pcsx2.NativeApp;

public final class InputInitializer {
    private InputInitializer() {
    }

    public static void init() {
        List<Long> held;
        synchronized (EmulatorApplication.latchHeld) {
            held = new ArrayList<>(EmulatorApplication.latchHeld);
        }
        for (long key : held) {
            NativeApp.setPadButtonForPort((int) (key >>> 32), (int) (key & 0xFFFFFFFFL), 0, false);
        }
        EmulatorApplication.latchHeld.clear();
        EmulatorApplication.latchDown.clear();
    }
}
