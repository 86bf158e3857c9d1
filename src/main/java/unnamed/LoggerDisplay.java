/*
 * The shared monitor that the navigator synchronizes on when it stamps a leave request.
 */
package unnamed;

public final class LoggerDisplay {
    public static final LoggerDisplay instance = new LoggerDisplay();

    private LoggerDisplay() {
    }
}
