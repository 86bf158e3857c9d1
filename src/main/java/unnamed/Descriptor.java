/*
 * What a bug report describes: its title, whether it is a detailed report (one made from a running
 * game), the game's code and name, and the crash file, game details, logs and state attached to it
 * (each null when there is none).
 */
package unnamed;

public final class Descriptor {
    public final Object title;
    public final boolean detailed;
    public final String gameCode;
    public final String gameName;
    public final Object file;
    public final Object details;
    public final Object logs;
    public final Object state;

    public Descriptor(Object title, boolean detailed, String gameCode, String gameName, Object file, Object details, Object logs, Object state) {
        this.title = title;
        this.detailed = detailed;
        this.gameCode = gameCode;
        this.gameName = gameName;
        this.file = file;
        this.details = details;
        this.logs = logs;
        this.state = state;
    }

    /**
     * The form compiled callers use, with a mask of the arguments left at their defaults: bits 4
     * to 7 (file, details, logs, state) default to null.
     */
    public Descriptor(Object title, boolean detailed, String gameCode, String gameName, Object file, Object details, Object logs, Object state, int defaults) {
        this(title, detailed, gameCode, gameName, (defaults & 16) != 0 ? null : file, (defaults & 32) != 0 ? null : details, (defaults & 64) != 0 ? null : logs, (defaults & 128) != 0 ? null : state);
    }
}
