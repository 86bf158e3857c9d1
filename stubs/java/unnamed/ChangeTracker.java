/*
 * Stand-in for Compose runtime's RememberManager as a recorded operation receives it; no member of
 * it is called.
 */
package unnamed;

public interface ChangeTracker {
}
