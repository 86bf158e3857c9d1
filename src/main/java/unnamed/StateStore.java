/*
 * The texture packs installed in this run, by game: for each game key the pack's source code
 * (1 archive download, 2 zstd tar download), catalogue slot, name, author, version, archive
 * extension and SHA-256. The screens read installed to show which pack a game uses.
 */
package unnamed;

import android.util.Log;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

import java.util.LinkedHashMap;
import java.util.Map;

public final class StateStore {
    public static final MutableState installed = SnapshotStateKt.mutableStateOf(new LinkedHashMap(), SnapshotStateKt.structuralEqualityPolicy());

    private StateStore() {
    }

    public static synchronized void recordInstall(int sourceCode, int slot, String packName, String gameKey, String author, String version, String extension, String sha256) {
        Map record = new LinkedHashMap();
        record.put("source", sourceCode);
        record.put("slot", slot);
        record.put("name", packName);
        record.put("author", author);
        record.put("version", version);
        record.put("extension", extension);
        record.put("sha256", sha256);
        LinkedHashMap packs = new LinkedHashMap((Map) installed.getValue());
        packs.put(gameKey, record);
        installed.setValue(packs);
        Log.i("TexturePackInstaller", "installed " + packName + " for " + gameKey + " sha256=" + sha256);
    }
}
