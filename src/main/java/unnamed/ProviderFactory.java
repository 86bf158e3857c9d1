/*
 * Stateless factory that builds an AdapterImpl from an owner and settings; every instance is equal
 * to every other and shares one hash code.
 */
package unnamed;

public final class ProviderFactory implements AdapterFactory {
    @Override
    public final boolean equals(Object value) {
        return value instanceof ProviderFactory;
    }

    @Override
    public final int hashCode() {
        return ProviderFactory.class.hashCode();
    }

    @Override
    public final Adapter create(AdapterOwner provider, AdapterSettings factory) {
        return new AdapterImpl(provider, factory);
    }
}
