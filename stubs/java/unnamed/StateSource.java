/*
 * Stand-in for a library type: the state source (interactions) a session panel or dialog reads (only the type is used).
 */
package unnamed;

public interface StateSource {
}
