/*
 * The screen the menus boot into: the game browser or the system configuration.
 */
package unnamed;

public enum BootScreen {
    BROWSER,
    SYSCONF
}
