/*
 * The running game as the diagnostics report it: serial, CRC, title and library id.
 */
package unnamed;

public final class GameDetails {
    public final String serial;
    public final String crc;
    public final String title;
    public final String id;

    public GameDetails(String serial, String crc, String title, String id) {
        this.serial = serial;
        this.crc = crc;
        this.title = title;
        this.id = id;
    }

    @Override
    public String toString() {
        return "title=" + title + " serial=" + serial + " crc=" + crc + " id=" + id;
    }
}
