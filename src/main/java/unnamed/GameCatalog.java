/*
 * The games the app knows, as (game code, game name) pairs: the serials and titles of the game
 * library, used to name the game of a bug report.
 */
package unnamed;

import android.content.Context;
import java.util.ArrayList;
import java.util.List;

public final class GameCatalog {
    private GameCatalog() {
    }

    public static List<Entry> load(Context context) {
        List<Entry> result = new ArrayList<>();
        for (GameEntry game : new GameLibrary(context).games) {
            if (game.serial != null) {
                result.add(new Entry(game.serial, game.title));
            }
        }
        return result;
    }

    public static final class Entry {
        public final String gameCode;
        public final String gameName;

        public Entry(String gameCode, String gameName) {
            this.gameCode = gameCode;
            this.gameName = gameName;
        }
    }
}
