/*
 * Stand-in for the library's details of a descriptor (only the type is used).
 */
package unnamed;

public interface Details {
}
