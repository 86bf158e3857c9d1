/*
 * App-wide lookups that take the application object: currentSlot gives the active per-game
 * settings slot, or null.
 */
package unnamed;

public final class Singletons {
    private Singletons() {
    }

    public static Object currentSlot(Object application) {
        return Slot.active;
    }
}
