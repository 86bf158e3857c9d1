/*
 * Stand-in for a library type: the colours of a session panel (only the type is used).
 */
package unnamed;

public interface PanelColors {
}
