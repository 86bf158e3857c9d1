/*
 * The TEXTURES AND SHADERS page of the settings, opened from the GRAPHICS page: a small host that
 * joins first-commit jobs that no screen started. FIND TEXTURE PACKS reads the texture server's
 * catalogue (its address follows ServerAddress); INSTALL runs EmulatorTaskLambda's texture-pack
 * job for the game (download, checks, unpack, install), showing TextureStatus's progress while it
 * runs and then its result. IMPORT SHADER PACK takes a ZIP picked as a document (MimeTypeLauncher's
 * ZIP types, case 27; ImportCoroutine's shader-pack import); SAVE PRESET saves a preset of one of
 * the imported shaders under the typed name (EmulatorTaskLambda's preset job), and the saved
 * presets are listed. Once a pack has installed, the first commit's "Restart now to load the
 * texture pack" (MenuActionHandler case 22) restarts the app (AppHelper.restart).
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import androidx.activity.compose.ActivityResultRegistryKt;
import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.compose.foundation.text.BasicTextFieldKt;
import androidx.compose.material3.ButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.io.FileWalkDirection;
import kotlin.io.FilesKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

import org.json.JSONArray;
import org.json.JSONObject;

public final class TexturesAndShadersPage {
    public static final String TITLE = "TEXTURES AND SHADERS";
    /** The texture server's catalogue: {"packs": [{name, author, version, slot, format, url or parts, size, sha256, extractedSize}]}. */
    public static final String CATALOGUE = "https://textures.example.com/packs/index.json";

    private TexturesAndShadersPage() {
    }

    /** The settings page's right column when its title is TITLE; nothing otherwise. */
    public static void content(String page, String serial, Composer composer) {
        // The group wraps the if, so the page's content sits in its own group whether or not it is
        // shown; the start and end calls must stay paired around it.
        composer.startReplaceableGroup(-1094052861);
        if (TITLE.equals(page)) {
            body(serial, composer);
        }
        composer.endReplaceableGroup();
    }

    /**
     * Builds the page from top to bottom: the pack finder and install buttons, the progress line,
     * the shader import, the preset name field, the save buttons and preset list, the job status,
     * and the restart button once a pack has installed.
     */
    private static void body(String serial, Composer composer) {
        Context context = composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
        // Each state() call and the scope lookup below read the next remembered slot in turn.
        // These calls must keep their order and number across recompositions, or the states would
        // be read from the wrong slots.
        MutableState busy = state(composer, Boolean.FALSE);
        MutableState status = state(composer, "");
        MutableState packs = state(composer, Collections.emptyList());
        MutableState presetName = state(composer, "");
        MutableState installed = state(composer, Boolean.FALSE);
        Object scope = composer.rememberedValue();
        // The scope is created only on the first composition and then remembered, so every
        // recomposition launches jobs into the same scope.
        if (scope == Composer.Companion.getEmpty()) {
            scope = EffectsKt.createCompositionCoroutineScope(EmptyCoroutineContext.INSTANCE, composer);
            composer.updateRememberedValue(scope);
        }
        // A new Page is built on each composition, but it only wraps the remembered states and
        // scope, so every instance acts on the same data.
        Page page = new Page(context, serial, (CoroutineScope) scope, busy, status, packs, presetName, installed);
        // While a job runs, every action button is drawn disabled.
        boolean idle = !(Boolean) busy.getValue();

        PersonaSettingsUiKt.drawHeading(6, composer, "Texture packs");
        PersonaSettingsUiKt.drawActionButton(Translations.get("textures.online.find"), idle, false, page.start(0, null), composer, 0, 4);
        composer.startReplaceableGroup(-1094052862);
        // One install button is drawn per pack from the last successful catalogue read; the list
        // stays empty until the find job has succeeded.
        for (Object pack : (List) packs.getValue()) {
            // The %1s in the translated text is replaced by the pack's name.
            String label = Translations.get("textures.online.install").replace("%1s", ((TextureDownload) pack).name);
            PersonaSettingsUiKt.drawActionButton(label, idle, false, page.start(1, pack), composer, 0, 4);
        }
        composer.endReplaceableGroup();
        String progress = (String) TextureStatus.text.getValue();
        // The progress line shows only while a job runs and the installer has set a text. For
        // example, text T with progress 0.456 gives "T (46%)", since Math.round(45.6) is 46.
        if (!idle && !progress.isEmpty()) {
            composer.startReplaceableGroup(-1094052863);
            PersonaSettingsUiKt.drawBodyText(0, composer, progress + " (" + Math.round(TextureStatus.progress.getFloatValue() * 100) + "%)");
        } else {
            composer.startReplaceableGroup(-1094052864);
        }
        composer.endReplaceableGroup();

        PersonaSettingsUiKt.drawHeading(6, composer, "Shader presets");
        // OpenDocument delivers null when the picker is dismissed; the instanceof check skips that
        // case, so only a real Uri starts job 2.
        Function1<Object, Unit> onPicked = picked -> {
            if (picked instanceof Uri) {
                page.start(2, picked).invoke();
            }
            return Unit.INSTANCE;
        };
        ManagedActivityResultLauncher launcher = ActivityResultRegistryKt.rememberLauncherForActivityResult(new ActivityResultContracts.OpenDocument(), onPicked, composer, 0);
        PersonaSettingsUiKt.drawActionButton(Translations.get("shaders.import"), idle, false, (Function0) new MimeTypeLauncher(launcher, 27), composer, 0, 4);
        PersonaSettingsUiKt.drawBodyText(6, composer, "Preset name");
        Function1<String, Unit> onName = text -> {
            presetName.setValue(text);
            return Unit.INSTANCE;
        };
        BasicTextFieldKt.BasicTextField((String) presetName.getValue(), onName, Modifier.Companion, true, false, null, null, null, true, 1, 1, null, null, null, null, null, composer, 0, 0, 0);
        composer.startReplaceableGroup(-1094052865);
        // Walks the shader-pack folder top-down. Each .slang file gets a save button labelled with
        // its parent folder and file name, and that button starts job 3 with the file.
        for (Iterator<File> files = FilesKt.walk(ShaderPacks.dir(context), FileWalkDirection.TOP_DOWN).iterator(); files.hasNext(); ) {
            File shader = files.next();
            if (shader.isFile() && shader.getName().endsWith(".slang")) {
                String label = Translations.get("shaders.preset.save").replace("%1s", shader.getParentFile().getName() + "/" + shader.getName());
                PersonaSettingsUiKt.drawActionButton(label, idle, false, page.start(3, shader), composer, 0, 4);
            }
        }
        // listFiles gives null when the My Presets folder does not exist, and that case is treated
        // as an empty list.
        File[] presets = new File(PresetDirs.presetRoot(context), "My Presets").listFiles();
        for (File preset : presets == null ? new File[0] : presets) {
            if (preset.getName().endsWith(".slangp")) {
                // A preset is marked active only when its absolute path exactly equals the stored
                // active preset path.
                boolean active = preset.getAbsolutePath().equals(PresetRegistry.activePreset.getValue());
                PersonaSettingsUiKt.drawBodyText(0, composer, "Preset: " + preset.getName() + (active ? " (active)" : ""));
            }
        }
        composer.endReplaceableGroup();
        // Status holds the outcome message of the last finished job; the empty string means there
        // is nothing to report.
        if (!((String) status.getValue()).isEmpty()) {
            composer.startReplaceableGroup(-1094052866);
            PersonaSettingsUiKt.drawBodyText(0, composer, (String) status.getValue());
        } else {
            composer.startReplaceableGroup(-1094052867);
        }
        composer.endReplaceableGroup();
        // The installed flag stays true for as long as the remembered state lives, so the restart
        // offer remains after later jobs.
        if ((Boolean) installed.getValue()) {
            composer.startReplaceableGroup(-1094052868);
            Function0<Unit> restart = () -> {
                AppHelper.restart(context);
                return Unit.INSTANCE;
            };
            ButtonKt.TextButton(restart, null, true, null, null, null, null, null, new MenuActionHandler(22), composer, 0, 0);
        } else {
            composer.startReplaceableGroup(-1094052869);
        }
        composer.endReplaceableGroup();
    }

    /**
     * Remember helper: it creates the state from initial only when the slot is empty, so later
     * compositions get the same state and initial is ignored.
     */
    private static MutableState state(Composer composer, Object initial) {
        Object value = composer.rememberedValue();
        if (value == Composer.Companion.getEmpty()) {
            value = SnapshotStateKt.mutableStateOf(initial, SnapshotStateKt.structuralEqualityPolicy());
            composer.updateRememberedValue(value);
        }
        return (MutableState) value;
    }

    /** Reads the catalogue's packs in their order. */
    static List<TextureDownload> parseCatalogue(byte[] body) throws Exception {
        // A missing packs array, name, size or sha256 throws a JSONException, which leaves
        // parseCatalogue and therefore work.
        JSONArray list = new JSONObject(new String(body, StandardCharsets.UTF_8)).getJSONArray("packs");
        List<TextureDownload> packs = new ArrayList<>();
        for (int i = 0; i < list.length(); i++) {
            JSONObject pack = list.getJSONObject(i);
            JSONArray parts = pack.optJSONArray("parts");
            List<ArchiveEntry> entries = new ArrayList<>();
            // Without a parts array the list stays empty, and TextureDownload then falls back to
            // the single url, size and sha256.
            for (int j = 0; parts != null && j < parts.length(); j++) {
                JSONObject part = parts.getJSONObject(j);
                entries.add(new ArchiveEntry(part.getString("url"), part.getLong("size"), part.getString("sha256")));
            }
            // Only the exact format string tar.zst selects TAR_ZSTD; any other or missing value
            // means ZIP.
            ArchiveFormat format = "tar.zst".equals(pack.optString("format")) ? ArchiveFormat.TAR_ZSTD : ArchiveFormat.ZIP;
            // A pack without a slot takes its index in the list, so the third pack gets slot 2.
            // When absent, author and version default to empty, extractedSize to 0 and url to
            // null.
            packs.add(new TextureDownload(pack.getString("name"), pack.optString("author"), pack.optString("version"), pack.optInt("slot", i), format,
                    pack.optString("url", null), pack.getLong("size"), pack.getString("sha256"), pack.optLong("extractedSize"), entries));
        }
        return packs;
    }

    /** The page's states and the start of its jobs. */
    private static final class Page {
        final Context context;
        final String serial;
        final CoroutineScope scope;
        final MutableState busy;
        final MutableState status;
        final MutableState packs;
        final MutableState presetName;
        /** True once a pack has installed: the restart that loads it is offered. */
        final MutableState installed;

        Page(Context context, String serial, CoroutineScope scope, MutableState busy, MutableState status, MutableState packs, MutableState presetName, MutableState installed) {
            this.context = context;
            this.serial = serial;
            this.scope = scope;
            this.busy = busy;
            this.status = status;
            this.packs = packs;
            this.presetName = presetName;
            this.installed = installed;
        }

        /** Job 0 finds the packs, 1 installs the pack, 2 imports the picked shader pack, 3 saves a preset of the shader. */
        Function0<Unit> start(int job, Object subject) {
            // Busy is checked again when the action runs, not only when the button was drawn, so a
            // job never starts while busy is set.
            return () -> {
                if (!(Boolean) busy.getValue()) {
                    busy.setValue(Boolean.TRUE);
                    // The old status and installer progress are cleared first, so the progress
                    // line and message show only the new job.
                    status.setValue("");
                    TextureStatus.text.setValue("");
                    TextureStatus.progress.setFloatValue(0.0f);
                    // The preset name is read at this moment, so edits made while the job runs do
                    // not change the name that job 3 uses.
                    BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new Job(this, job, subject, (String) presetName.getValue(), null));
                }
                return Unit.INSTANCE;
            };
        }
    }

    /** One job of the page: the work on the IO dispatcher, the outcome into the page's status. */
    private static final class Job extends BackgroundWork {
        private final Page page;
        private final int job;
        private final Object subject;
        private final String name;

        Job(Page page, int job, Object subject, String name, Continuation completion) {
            super(completion);
            this.page = page;
            this.job = job;
            this.subject = subject;
            this.name = name;
        }

        @Override
        protected Object work() throws Exception {
            // Any job number other than 0, 1 or 2 runs the preset save, with subject taken as the
            // shader File.
            switch (job) {
                case 0: {
                    byte[] body = HttpClient.download(15000, 1048576L, CATALOGUE, 14);
                    // A null body is turned into an exception with a readable message instead of
                    // being parsed.
                    if (body == null) {
                        throw new IllegalStateException("The texture-pack list could not be loaded.");
                    }
                    return parseCatalogue(body);
                }
                case 1:
                    return new EmulatorTaskLambda((Object) page.context, subject, page.serial, null, 9).invoke(null, null);
                case 2:
                    return new ImportCoroutine(page.context, (Uri) subject, null, 6).invoke(null, null);
                default:
                    return new EmulatorTaskLambda(page.context, name, new PresetSource(((File) subject).getPath()), null, 7).invoke(null, null);
            }
        }

        @Override
        protected void finish(Object outcome) {
            String message;
            // Each branch for jobs 0 and 1 also checks the outcome's type, so an unexpected
            // outcome for either job falls to the last branch and gets a failure message.
            if (job == 0 && outcome instanceof List) {
                page.packs.setValue(outcome);
                message = ((List) outcome).isEmpty() ? "No texture packs are offered." : "";
            } else if (job == 1 && outcome instanceof InstallResult) {
                InstallResult result = (InstallResult) outcome;
                // A failed install that carries no message is shown as Install cancelled.
                message = result.success ? ((TextureDownload) subject).name + " installed." : result.message == null ? "Install cancelled." : result.message;
                if (result.success) {
                    page.installed.setValue(Boolean.TRUE);
                }
            } else if (job == 2) {
                // For jobs 2 and 3, a String outcome counts as success and is shown, with only its
                // file name for job 3; any other outcome gives the fixed failure text.
                message = outcome instanceof String ? "Shader pack imported: " + outcome : "The shader pack could not be imported.";
            } else if (job == 3) {
                message = outcome instanceof String ? "Preset saved: " + new File((String) outcome).getName() : "The preset could not be saved.";
            } else {
                message = failureMessage(outcome, "Install failed");
            }
            page.status.setValue(message);
            // Busy is cleared last, after the message is in place, and this re-enables the
            // buttons.
            page.busy.setValue(Boolean.FALSE);
        }

        @Override
        protected BackgroundWork copy(Continuation completion) {
            return new Job(page, job, subject, name, completion);
        }
    }
}
