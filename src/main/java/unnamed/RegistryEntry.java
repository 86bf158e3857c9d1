/*
 * One registration in a Registrar, with its state marker (Sentinel.INSTANCE while nothing has been
 * delivered); the entry adds itself to its registrar.
 */
package unnamed;

public final class RegistryEntry {
    public final Registrar registrar;
    public Object state;
    public final Registration registration;

    public RegistryEntry(Registrar registrar, Object state, Registration registration) {
        this.registrar = registrar;
        this.state = state;
        this.registration = registration;
        registrar.entries.add(this);
    }
}
