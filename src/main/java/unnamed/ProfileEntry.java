/*
 * One entry of ProfileRegistry: whether the profile of that package has been flagged active.
 */
package unnamed;

public final class ProfileEntry {
    public boolean active;
}
