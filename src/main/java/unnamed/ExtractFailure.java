/*
 * An extraction that failed, with the message to show.
 */
package unnamed;

public final class ExtractFailure implements ExtractResult {
    public final String message;

    public ExtractFailure(String message) {
        this.message = message;
    }
}
