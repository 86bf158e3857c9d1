/*
 * The outcome of extracting a texture-pack archive: ExtractCount (how many files came out),
 * ExtractFailure (with a message) or ExtractCancelled.
 */
package unnamed;

public interface ExtractResult {
}
