/*
 * The crash a crash report describes: its id and the game that was running.
 */
package unnamed;

public final class CrashDetails {
    public final String id;
    public final String gameCode;
    public final String gameName;

    public CrashDetails(String id, String gameCode, String gameName) {
        this.id = id;
        this.gameCode = gameCode;
        this.gameName = gameName;
    }

    /** The report folder name of a crash id. */
    public static String describe(String id) {
        return "crash-" + id;
    }
}
