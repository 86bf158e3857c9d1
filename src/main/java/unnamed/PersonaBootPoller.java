/*
 * Polls the emulator after boot until the presented frame count keeps rising, then loads a save
 * state from the given slot or from the autosave. It reschedules itself on handler every 250 ms
 * and stops when the VM is stopping or stopped. It gives up after 60 attempts, counted across both
 * the waiting and the loading phase.
 */
package unnamed;

import android.os.Handler;
import android.util.Log;

import kotlin.Result;

import kr.co.iefriends.pcsx2.NativeApp;

public final class PersonaBootPoller implements Runnable {
    public int attempts;
    public final Handler handler;
    public int lastFrameCount;
    public final Integer slot;
    public int stableCount;

    public PersonaBootPoller(Handler handler, Integer slot) {
        this.handler = handler;
        this.slot = slot;
        // -1 means no reading yet, so the first poll always yields a stable count of 0.
        this.lastFrameCount = -1;
    }

    @Override
    public final void run() {
        if (EmulatorApplication.vmStopInProgress) {
            return;
        }
        if (EmulatorApplication.eState.getValue() == EmulatorRunState.STOPPED) {
            return;
        }
        Object runCatching;
        try {
            runCatching = Integer.valueOf(NativeApp.getPresentedFrameCount());
        } catch (Throwable th) {
            runCatching = new Result.Failure(th);
        }
        if (runCatching instanceof Result.Failure) {
            runCatching = 0;
        }
        int intValue = ((Number) runCatching).intValue();
        int i = this.lastFrameCount;
        // Example: readings 10, 12, 15 and 20 give counts 0, 1, 2 and 3, so the load runs on the
        // fourth poll. A repeated reading, or a failed one read as 0, resets the count to 0.
        this.stableCount = (i >= 0 && i < intValue) ? this.stableCount + 1 : 0;
        this.lastFrameCount = intValue;
        Handler handler = this.handler;
        // Waits until frames have advanced three times in a row, retrying at most 60 times.
        if (this.stableCount < 3) {
            if (++this.attempts >= 60) {
                return;
            }
            handler.postDelayed(this, 250L);
            return;
        }
        Integer num = this.slot;
        Object runCatching2;
        try {
            runCatching2 = num != null ? NativeApp.loadStateFromSlot(num.intValue()) : NativeApp.loadAutosaveState();
        } catch (Throwable th) {
            runCatching2 = new Result.Failure(th);
        }
        if (runCatching2 instanceof Result.Failure) {
            runCatching2 = null;
        }
        Boolean bool = (Boolean) runCatching2;
        boolean booleanValue = bool != null ? bool.booleanValue() : false;
        // A failed load retries through the same attempts counter. Only slot loads are logged,
        // once success or the attempt limit ends the loop.
        if (!booleanValue && ++this.attempts < 60) {
            handler.postDelayed(this, 250L);
        } else if (num != null) {
            Log.i("PersonaState", "PERSONA_BOOT_SLOT_RESULT slot=" + num + " success=" + booleanValue);
        }
    }
}
