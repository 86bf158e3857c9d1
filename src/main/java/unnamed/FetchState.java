/*
 * A step of a texture-pack install as the progress display shows it: Downloading, Verifying,
 * Extracting or Installing.
 */
package unnamed;

public abstract class FetchState {
}
