/*
 * Stand-in for a library component that a ServiceBundle holds (only the type is used).
 */
package unnamed;

public interface PrimaryComponent {
}
