/*
 * Stand-in for a library type: the container colours of a dialog (only the type is used).
 */
package unnamed;

public interface ContainerColors {
}
