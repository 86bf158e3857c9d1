/*
 * The run state of the emulated machine as the app shows it: no VM (STOPPED), a VM that executes
 * frames (RUNNING), or a VM that is held between frames (PAUSED). EmulatorApplication.eState holds
 * the current value; the session and the pause menu change it as they start, pause, resume and
 * stop the core.
 */
package unnamed;

public enum EmulatorRunState {
    STOPPED,
    RUNNING,
    PAUSED
}
