/*
 * App-wide lookups that take the application object: currentSlot gives the per-game settings slot
 * of the game whose settings are active (AppStartup's active game), or null while the global
 * settings are active.
 */
package unnamed;

public final class Singletons {
    private Singletons() {
    }

    public static Object currentSlot(Object application) {
        String gameId = AppStartup.activeGameId();
        if (gameId == null) {
            return null;
        }
        return new Slot(gameId, (String) AppStartup.currentTitle.getValue());
    }
}
