/*
 * The pages of the settings shell.
 */
package unnamed;

public enum SettingsPage {
    GRAPHICS,
    AUDIO,
    CONTROLS,
    SYSTEM,
    MEMORY_CARDS,
    MODS
}
