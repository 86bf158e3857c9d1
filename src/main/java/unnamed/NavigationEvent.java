/*
 * Kinds of navigation feedback the menus emit through NavigationSounds: a page change and a move
 * within a list.
 */
package unnamed;

public enum NavigationEvent {
    PAGE,
    NAV
}
