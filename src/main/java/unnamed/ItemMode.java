/*
 * How a menu level is shown and how the pad acts on it: a plain list, scrolling text, an info
 * page, a grid, the DVD player and its setup, and the CD track list and player.
 */
package unnamed;

public enum ItemMode {
    LIST,
    TEXT,
    INFO,
    GRID,
    DVD,
    DVD_SETUP,
    CD,
    CD_PLAY
}
