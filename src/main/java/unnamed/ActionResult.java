/*
 * The outcome of a menu action, by code (5: every cursor was reset).
 */
package unnamed;

public final class ActionResult {
    public final int code;

    public ActionResult(int code) {
        this.code = code;
    }
}
