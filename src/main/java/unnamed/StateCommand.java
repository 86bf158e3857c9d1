/*
 * Commands that open the emulator's save-state or load-state panel.
 */
package unnamed;

public enum StateCommand {
    SaveState,
    LoadState
}
