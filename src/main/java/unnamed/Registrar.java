/*
 * Owner of registry entries: keeps the entries registered with it.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class Registrar {
    public final List<RegistryEntry> entries = new ArrayList<>();
}
