/*
 * Commands to the emulator session: start it, or stop it.
 */
package unnamed;

public enum StartCommand {
    START,
    STOP
}
