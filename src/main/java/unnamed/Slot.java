/*
 * A per-game settings slot: the id (the game's serial) that scopes its per-game pad settings, and
 * the game's title.
 */
package unnamed;

public final class Slot {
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
