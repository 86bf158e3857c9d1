/*
 * Builds an Adapter for an owner and its settings.
 */
package unnamed;

public interface AdapterFactory {
    Adapter create(AdapterOwner owner, AdapterSettings settings);
}
