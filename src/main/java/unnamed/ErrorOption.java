/*
 * Stands for a setting whose value could not be read; its overlay offers two positions.
 */
package unnamed;

public class ErrorOption extends OptionCallback {
    public final Throwable error;

    public ErrorOption(Throwable error) {
        this.error = error;
    }
}
