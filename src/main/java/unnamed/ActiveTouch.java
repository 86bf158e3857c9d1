/*
 * One finger on the touch pad: the area it landed on (null for the camera), the kind of control it
 * drives, the point its movement is measured from and where it is now (both packed like a Compose
 * Offset).
 */
package unnamed;

public final class ActiveTouch {
    public final PadArea zone;
    public final TouchRegion type;
    public final long origin;
    public long current;

    public ActiveTouch(PadArea zone, TouchRegion type, long origin, long current) {
        this.zone = zone;
        this.type = type;
        this.origin = origin;
        this.current = current;
    }
}
