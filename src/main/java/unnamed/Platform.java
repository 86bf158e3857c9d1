/*
 * The console a game entry belongs to. The app runs PS2 games only.
 */
package unnamed;

public enum Platform {
    PS2
}
