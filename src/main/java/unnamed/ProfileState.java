/*
 * A mod profile as read from the game's settings INI: the built-in mods switched on (selected),
 * and whether the profile was written by the mod manager (valid: the scope marker has both its
 * Enable and its Disable line).
 */
package unnamed;

import java.util.Set;

public final class ProfileState {
    public final Set selected;
    public final boolean valid;

    public ProfileState(Set selected, boolean valid) {
        this.selected = selected;
        this.valid = valid;
    }

    @Override
    public String toString() {
        return "ProfileState(selected=" + selected + ", valid=" + valid + ")";
    }
}
