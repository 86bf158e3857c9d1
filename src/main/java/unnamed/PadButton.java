/*
 * The pad buttons that drive the menus, by ordinal: the four directions, cross (decide), circle
 * (back), triangle (options), square (side panel), start, and the L1/R1 shoulders.
 */
package unnamed;

public enum PadButton {
    UP,
    DOWN,
    LEFT,
    RIGHT,
    CROSS,
    CIRCLE,
    TRIANGLE,
    SQUARE,
    START,
    L1,
    R1
}
