/*
 * One emulator session of the emulator activity: the disc image it boots and whether it should be
 * running. start boots the image through the core and marks the app's run state RUNNING;
 * setRunning pauses or resumes the VM to match the flag; stop ends the VM. StartupInitializer's
 * session branches (clear the flag, start, re-apply the flag, stop) drive it.
 */
package unnamed;

import android.util.Log;

import kr.co.iefriends.pcsx2.NativeApp;

public final class EmulatorSession {
    public final String bootPath;
    public boolean running;
    public boolean started;

    public EmulatorSession(String bootPath) {
        this.bootPath = bootPath;
    }

    /** Boots the disc image once; false when the core could not boot it. */
    public boolean start() {
        if (started) {
            return true;
        }
        if (!NativeApp.runVMThread(bootPath)) {
            Log.e("EmuApp", "The core could not boot " + bootPath);
            return false;
        }
        started = true;
        running = true;
        if (EmulatorApplication.application != null) {
            SessionStore.INSTANCE.begin(EmulatorApplication.application);
        }
        EmulatorApplication.eState.setValue(EmulatorRunState.RUNNING);
        return true;
    }

    /** Pauses (false) or resumes (true) a started VM and keeps the flag. */
    public void setRunning(boolean running) {
        this.running = running;
        if (!started) {
            return;
        }
        if (running) {
            AppHelper.resumeEmulation();
        } else {
            AppHelper.pauseEmulation();
        }
    }

    /** Ends the VM of this session. */
    public void stop() {
        running = false;
        if (started) {
            started = false;
            AppHelper.stopEmulation();
        }
    }
}
