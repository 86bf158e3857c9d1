/*
 * What a new bug report starts from: its title block (or null) and the game code it is about.
 */
package unnamed;

public final class ReportTitleSpec {
    public final ReportTitle title;
    public final String gameCode;

    public ReportTitleSpec(ReportTitle title, String gameCode) {
        this.title = title;
        this.gameCode = gameCode;
    }
}
