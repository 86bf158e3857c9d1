/*
 * A picked disc image that the launcher accepts: the game entry built for it, the region label
 * of its serial (for example "North America · NTSC") and its detail, the boot executable's CRC.
 */
package unnamed;

public final class DiscImage {
    public final GameEntry game;
    public final String region;
    public final String detail;

    public DiscImage(GameEntry game, String region, String detail) {
        this.game = game;
        this.region = region;
        this.detail = detail;
    }
}
