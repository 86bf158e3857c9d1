/*
 * The process that last ran a game, as the tracker recorded it: its pid and its label (the CRC of
 * the game it ran).
 */
package unnamed;

public final class ProcessRecord {
    public final int pid;
    public final String label;

    public ProcessRecord(int pid, String label) {
        this.pid = pid;
        this.label = label;
    }
}
