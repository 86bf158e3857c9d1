/*
 * Stand-in for the library type that a TimedFactory builds (only the type is used).
 */
package unnamed;

public interface SetFactory {
}
