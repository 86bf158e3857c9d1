/*
 * A per-game settings slot. active is the slot of the game being set up or played (null when
 * none), whose id scopes the per-game pad settings.
 */
package unnamed;

public final class Slot {
    public static volatile Slot active;

    private final String id;
    public final String name;

    public Slot(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public final String id() {
        return id;
    }
}
