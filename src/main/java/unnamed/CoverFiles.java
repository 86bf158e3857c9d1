/*
 * Game cover images: one file per game in <data dir>/covers, named after the game's identifier;
 * deletions counts removed covers so that screens showing a cover recompose.
 */
package unnamed;

import android.content.Context;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import java.io.File;

public final class CoverFiles {
    public static final MutableState deletions = SnapshotStateKt.mutableStateOf(0, SnapshotStateKt.structuralEqualityPolicy());

    private CoverFiles() {
    }

    /** The cover file of a game (it may not exist), or null for a game without an identifier. */
    public static File fileFor(Context context, GameEntry game) {
        String id = game.identifier();
        if (id == null || id.isEmpty()) {
            return null;
        }
        return new File(new File(AppHelper.getDataDir(context), "covers"), id.replaceAll("[^A-Za-z0-9._-]", "_") + ".png");
    }
}
