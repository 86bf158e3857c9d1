/*
 * The outcome of a texture-pack install: the pack kind (0 for texture packs), the state the
 * screen moves to (4 failed, 6 installed), whether it succeeded, and the message to show, or null
 * when there is nothing to report (a cancelled download).
 */
package unnamed;

public final class InstallResult {
    public final int kind;
    public final int state;
    public final boolean success;
    public final String message;

    public InstallResult(int kind, int state, boolean success, String message) {
        this.kind = kind;
        this.state = state;
        this.success = success;
        this.message = message;
    }
}
