/*
 * The owner an Adapter is built for.
 */
package unnamed;

public interface AdapterOwner {
}
