/*
 * Which screen the menus booted into.
 */
package unnamed;

public final class BootState {
    public static volatile BootScreen screen = BootScreen.BROWSER;

    private BootState() {
    }
}
