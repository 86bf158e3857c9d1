/*
 * Stand-in for the library's timeline that a TimedFactory is given (only the type is used).
 */
package unnamed;

public interface Timeline {
}
