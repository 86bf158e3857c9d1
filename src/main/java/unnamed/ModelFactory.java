/*
 * Makes the CloseableScope of a requested class.
 */
package unnamed;

public interface ModelFactory {
    CloseableScope create(Class cls);
}
