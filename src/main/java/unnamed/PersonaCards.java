/*
 * Where the emulator keeps its memory cards: the memcards folder in the app's data folder. The
 * card backups sit beside it (PersonaSettingsUiKt.getBackupDirectory).
 */
package unnamed;

import android.content.Context;

import java.io.File;

public final class PersonaCards {
    private PersonaCards() {
    }

    public static File cardsDir(Context context) {
        return new File(AppHelper.getDataDir(context), "memcards");
    }
}
