/*
 * The Adapter that ProviderFactory builds: it keeps the owner and settings it was made for.
 */
package unnamed;

public final class AdapterImpl implements Adapter {
    public final AdapterOwner owner;
    public final AdapterSettings settings;

    public AdapterImpl(AdapterOwner owner, AdapterSettings settings) {
        this.owner = owner;
        this.settings = settings;
    }

    @Override
    public AdapterOwner getOwner() {
        return owner;
    }

    @Override
    public AdapterSettings getSettings() {
        return settings;
    }
}
