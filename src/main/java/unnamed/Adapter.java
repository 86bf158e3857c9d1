/*
 * What an AdapterFactory builds: an adapter bound to one owner and its settings.
 */
package unnamed;

public interface Adapter {
    AdapterOwner getOwner();

    AdapterSettings getSettings();
}
