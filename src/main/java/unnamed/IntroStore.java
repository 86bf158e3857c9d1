/*
 * Where the custom boot intro lives: one file in the app's files folder, and the observable name
 * shown for it (set when an intro is imported; the import also stores it in the preferences).
 */
package unnamed;

import android.content.Context;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

import java.io.File;

public final class IntroStore {
    public static final MutableState nameState = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());

    private IntroStore() {
    }

    /** The installed intro file (files/intro/custom_intro); its folder is created if missing. */
    public static File dir(Context context) {
        File folder = new File(context.getFilesDir(), "intro");
        folder.mkdirs();
        return new File(folder, "custom_intro");
    }
}
