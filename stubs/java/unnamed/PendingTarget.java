/*
 * Stand-in for a library type that PendingValue holds (only the type is used).
 */
package unnamed;

public class PendingTarget {
}
