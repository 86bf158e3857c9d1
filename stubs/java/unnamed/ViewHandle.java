/*
 * Stand-in for a library's handle of a platform view effect made by a ViewFactory (only the type
 * is used).
 */
package unnamed;

public interface ViewHandle {
}
