/*
 * The GAME DETAILS page of the launcher's settings page: the small host of the first-commit game
 * details panel (GameInfoPanel), which no screen opened. It builds what the panel takes from
 * existing code: the imported disc's game entry, read again from the disc the launcher remembers
 * (as the launcher's start-up does), and its CRC from EmulatorTaskLambda's stage 0 as the CRC state; a launcher that
 * creates <serial>-settings.json and writes the game's own stored settings into it; a launcher
 * that picks such a JSON file and stores its settings as the game's; a launcher that picks an
 * image and copies it to the game's cover file; and the rename state, whose request opens the
 * app's text prompt (FeatureFlags) for the custom name.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import androidx.activity.compose.ActivityResultRegistryKt;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.io.ByteStreamsKt;
import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

public final class GameDetailsPage {
    private static final String TAG = "GameDetails";

    private GameDetailsPage() {
    }

    /** Draws the panel for the game with this serial; nothing when the remembered disc no longer reads. */
    public static void draw(String serial, Composer composer) {
        composer.startReplaceGroup(-458667021);
        Context context = composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
        Object empty = Composer.Companion.getEmpty();
        boolean serialChanged = composer.changed(serial);
        Object discSlot = composer.rememberedValue();
        if (serialChanged || discSlot == empty) {
            // The disc the launcher remembers, read again as its start-up does (LauncherStartupEffect).
            String saved = AppHelper.preferences().getString(DiscCheckJob.DISC_URI_KEY, null);
            discSlot = saved == null ? null : GameLauncherUi.resolveDiscImage(context, Uri.parse(saved));
            composer.updateRememberedValue(discSlot);
        }
        DiscImage disc = (DiscImage) discSlot;
        Object crcSlot = composer.rememberedValue();
        if (serialChanged || crcSlot == empty) {
            // EmulatorTaskLambda's stage 0: the running game's CRC when its serial matches, else the disc's.
            crcSlot = SnapshotStateKt.mutableStateOf(disc == null ? null : new EmulatorTaskLambda((Object) disc.game.uri, disc.game.serial, null, 0).invoke(null, null), SnapshotStateKt.structuralEqualityPolicy());
            composer.updateRememberedValue(crcSlot);
        }
        Object renameSlot = composer.rememberedValue();
        if (renameSlot == empty) {
            renameSlot = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
            composer.updateRememberedValue(renameSlot);
        }
        MutableState renameState = (MutableState) renameSlot;
        Object coversSlot = composer.rememberedValue();
        if (coversSlot == empty) {
            coversSlot = SnapshotStateKt.mutableStateOf(0, SnapshotStateKt.structuralEqualityPolicy());
            composer.updateRememberedValue(coversSlot);
        }
        MutableState coversSet = (MutableState) coversSlot;
        Function1<Uri, Unit> onExport = uri -> {
            exportSettings(context, serial, uri);
            return Unit.INSTANCE;
        };
        ActivityResultLauncher exportLauncher = ActivityResultRegistryKt.rememberLauncherForActivityResult(new CreateDocumentContract("application/json"), onExport, composer, 0);
        Function1<Uri, Unit> onImport = uri -> {
            importSettings(context, serial, uri);
            return Unit.INSTANCE;
        };
        ActivityResultLauncher importLauncher = ActivityResultRegistryKt.rememberLauncherForActivityResult(new ActivityResultContracts.OpenDocument(), onImport, composer, 0);
        GameEntry game = disc == null ? null : disc.game;
        Function1<Uri, Unit> onCover = uri -> {
            if (copyCover(context, game, uri)) {
                coversSet.setValue((Integer) coversSet.getValue() + 1);
            }
            return Unit.INSTANCE;
        };
        ActivityResultLauncher coverLauncher = ActivityResultRegistryKt.rememberLauncherForActivityResult(new ActivityResultContracts.OpenDocument(), onCover, composer, 0);
        if (game != null) {
            composer.startReplaceGroup(-458667022);
            // Read so that a cover set or removed shows its buttons again.
            coversSet.getValue();
            CoverFiles.deletions.getValue();
            File cover = CoverFiles.fileFor(context, game);
            new GameInfoPanel(game, Modifier.Companion, game.serial, (MutableState) crcSlot, exportLauncher, importLauncher, renameState, coverLauncher,
                    cover != null && cover.isFile(), context).invoke(composer, 0);
            // The custom-name button (TripleTask) puts the game and its name here; the prompt it
            // opens stores the name entered on OK (an empty one clears it).
            Pair request = (Pair) renameState.getValue();
            if (request != null) {
                EffectsKt.SideEffect(() -> {
                    renameState.setValue(null);
                    Function1<String, Unit> onName = name -> {
                        CustomNames.set(((GameEntry) request.getFirst()).identifier(), name);
                        return Unit.INSTANCE;
                    };
                    FeatureFlags.configure((String) request.getSecond(), null, Translations.get("info.customName.label"), false, onName, 0);
                    return Unit.INSTANCE;
                }, composer, 0);
            }
            if ((Boolean) FeatureFlags.active.getValue()) {
                composer.startReplaceGroup(-458667023);
                BugReportScreen.prompt(composer);
            } else {
                composer.startReplaceGroup(-458667024);
            }
            composer.endReplaceGroup();
        } else {
            composer.startReplaceGroup(-458667025);
        }
        composer.endReplaceGroup();
        composer.endReplaceGroup();
    }

    /** Writes the game's own stored settings (an empty object when it has none) into the created document. */
    static void exportSettings(Context context, String serial, Uri uri) {
        if (uri == null) {
            return;
        }
        JSONObject config = GameProfileRepository.gameConfig(serial);
        try (OutputStream out = context.getContentResolver().openOutputStream(uri, "wt")) {
            out.write((config == null ? new JSONObject() : config).toString().getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            Log.w(TAG, "Settings export failed", e);
        }
    }

    /** Stores the settings of the picked JSON document as the game's own. */
    static void importSettings(Context context, String serial, Uri uri) {
        if (uri == null) {
            return;
        }
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            GameProfileRepository.save(serial, new JSONObject(new String(ByteStreamsKt.readBytes(in), StandardCharsets.UTF_8)));
        } catch (Exception e) {
            Log.w(TAG, "Settings import failed", e);
        }
    }

    /** Copies the picked image to the game's cover file; true when it was written. */
    static boolean copyCover(Context context, GameEntry game, Uri uri) {
        File cover = uri == null || game == null ? null : CoverFiles.fileFor(context, game);
        if (cover == null) {
            return false;
        }
        cover.getParentFile().mkdirs();
        try (InputStream in = context.getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(cover)) {
            ByteStreamsKt.copyTo(in, out, 8192);
            return true;
        } catch (Exception e) {
            Log.w(TAG, "Cover copy failed", e);
            return false;
        }
    }
}
