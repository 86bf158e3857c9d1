/*
 * Stand-in for the library type a ToolbarEntry passes on (only the type is used).
 */
package unnamed;

public interface ToolbarHost {
}
