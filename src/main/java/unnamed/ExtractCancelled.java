/*
 * An extraction stopped because the user cancelled the install.
 */
package unnamed;

public final class ExtractCancelled implements ExtractResult {
    public static final ExtractCancelled INSTANCE = new ExtractCancelled();

    private ExtractCancelled() {
    }
}
