/*
 * Stand-in for the library's toolbar style a ToolbarEntry passes on (only the type is used).
 */
package unnamed;

public interface ToolbarStyle {
}
