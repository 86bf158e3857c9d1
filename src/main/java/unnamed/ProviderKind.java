package unnamed;

/**
 * Picks a scope by kind: 0 delegates to Scopes.create with the requested class, 1 returns
 * FlagScope(true), and any other value returns a DefaultScope.
 */
public final class ProviderKind implements ModelFactory {
    public static final ProviderKind DEFAULT = new ProviderKind(0);
    public final int kind;

    public ProviderKind(int i) {
        this.kind = i;
    }

    @Override
    public final CloseableScope create(Class cls) {
        switch (kind) {
            case 0:
                return Scopes.create(cls);
            case 1:
                return new FlagScope(true);
            default:
                return new DefaultScope();
        }
    }
}
