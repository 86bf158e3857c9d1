/*
 * The per-stick settings that the pad settings store for each port, with the key suffix of each.
 */
package unnamed;

public enum StickMode {
    DEADZONE("deadzone"),
    SENSITIVITY("sensitivity"),
    INVERT_X("invertX"),
    INVERT_Y("invertY");

    public final String key;

    StickMode(String key) {
        this.key = key;
    }
}
