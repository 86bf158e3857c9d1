/*
 * Whose settings a settings screen shows: the selected game's slot, or null for the global ones.
 */
package unnamed;

public final class ProfileSnapshot {
    public final Slot selection;

    public ProfileSnapshot(Slot selection) {
        this.selection = selection;
    }
}
