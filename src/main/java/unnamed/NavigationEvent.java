/*
 * Kinds of navigation feedback the menus post through NavigationEvents: a page change and a move
 * within a list.
 */
package unnamed;

public enum NavigationEvent {
    PAGE,
    NAV
}
