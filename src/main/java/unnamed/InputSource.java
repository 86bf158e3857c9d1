/*
 * Where a ScopedRunner's input comes from (only the type is used by the runner itself).
 */
package unnamed;

public interface InputSource {
}
