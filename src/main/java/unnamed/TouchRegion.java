/*
 * Kind of an on-screen pad area, by ordinal: a plain button, the left stick, the right stick, the
 * D-pad, the pause button, and the camera (a touch outside every area). The touch loop and the
 * drawing code switch on these ordinals.
 */
package unnamed;

public enum TouchRegion {
    BUTTON,
    LEFT,
    RIGHT,
    DPAD,
    PAUSE,
    CAMERA
}
