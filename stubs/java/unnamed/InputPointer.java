/*
 * Stand-in for the library's pointer key that a StateBuffer stores values under (only the type is
 * used).
 */
package unnamed;

public class InputPointer {
}
