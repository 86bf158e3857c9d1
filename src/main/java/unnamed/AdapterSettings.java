/*
 * The settings an Adapter is built with.
 */
package unnamed;

public interface AdapterSettings {
}
