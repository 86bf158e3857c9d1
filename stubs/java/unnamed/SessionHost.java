/*
 * Stand-in for a library type that SessionHolder refers to (only the type is used).
 */
package unnamed;

public interface SessionHost {
}
