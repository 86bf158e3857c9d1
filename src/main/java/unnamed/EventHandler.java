/*
 * The handler that a SuspendingOwner's suspending run is given.
 */
package unnamed;

public interface EventHandler {
}
