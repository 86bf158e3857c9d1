/*
 * Stand-in for the library type a ToggleAction passes on (only the type is used).
 */
package unnamed;

public interface HeaderSet {
}
