/*
 * Stand-in for a library type: the layout a session panel is drawn with (only the type is used).
 */
package unnamed;

public interface PanelLayout {
}
