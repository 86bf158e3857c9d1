/*
 * Robolectric tests for the voice-pack installer, the INI helpers it edits game profiles with, and
 * the controller-skin page. Packs and skins are built as ZIPs by zipFile and zipBytes, then go in
 * through the launcher screens (GameScreens clicks, Screens.pick) or straight into UndubUtils
 * through runBlocking. Every refused import is followed by a check that nothing landed under
 * hostfs. The skin tests open the page through openSkins and either import a ZIP or fetch one from
 * a local DownloadServer, whose address reaches the app through a system property. tearDown resets
 * the app-wide run state, serial and kind, which would otherwise carry into the next test in the
 * same process.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;
import android.net.Uri;
import android.view.View;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;

import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import downloadserver.DownloadServer;
import kr.co.iefriends.pcsx2.NativeApp;
import testsupport.Screens;

/**
 * The voice-pack installer (UndubUtils.importUndubZip, run from MOD MANAGER's voice
 * card), the INI helpers it edits profiles with, and controller skins (SkinsScreen, opened from the
 * CONTROLS settings page: imported from a ZIP, listed and chosen, fetched with their previews from
 * the skins repository).
 */
@RunWith(RobolectricTestRunner.class)
public class VoicePackAndSkinsTest {
    /**
     * Serial of the USA disc; it goes into the hand-made manifest and into the per-game skin
     * preference key.
     */
    private static final String SERIAL = "SLUS-21621";

    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    private Context context;
    /**
     * Install target under the app data folder; refusal tests assert it holds no files afterwards.
     */
    private File hostfs;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        hostfs = new File(AppHelper.getDataDir(context), "hostfs");
    }

    /**
     * Without these resets a test that left the state RUNNING would make later imports fail with
     * the "Exit gameplay" refusal instead of the one they test.
     */
    @After
    public void tearDown() {
        NativeApp.shutdown();
        EmulatorApplication.eState.setValue(EmulatorRunState.STOPPED);
        AppStartup.currentSerial.setValue(null);
        AppStartup.currentKind.setValue(null);
    }

    // ---- voice pack ----

    /**
     * From the launcher with the USA disc: MOD MANAGER, the VOICE LANGUAGE card's install, a pack
     * made here. Its manifest has the shape the code reads but is not the one manifest whose
     * digest the code fixes, so the install stops at the manifest check and nothing is moved.
     */
    @Test
    public void voicePackFailingTheManifestIsRefusedAndNothingIsMoved() throws Exception {
        // The manifest gives the entry its true size and SHA-256, so the entry itself would pass;
        // only the check on the manifest as a whole can stop this pack.
        byte[] voice = "voice data".getBytes(StandardCharsets.UTF_8);
        JSONObject manifest = new JSONObject().put("serial", SERIAL).put("crc", "94A82AAA").put("files",
                new JSONObject().put("DATA/VOICE.AFS", new JSONObject().put("size", voice.length).put("sha256", DownloadJobsTest.sha256(voice))));
        File pack = zipFile("undub.zip", "PERSONA-UNDUB-MANIFEST.json", manifest.toString().getBytes(StandardCharsets.UTF_8), "DATA/VOICE.AFS", voice);
        GameScreens app = GameScreens.launcherWithDisc(temp.newFolder(), GameScreens.USA_CRC);
        app.click("MOD MANAGER");
        app.awaitText("Japanese assets not installed.");
        app.click("INSTALL JAPANESE VOICES");
        Screens.pick(app.activity, pack);

        // awaitText returns the shown text containing "Undub manifest", so the equality pins the
        // whole message.
        assertEquals("Undub manifest checksum mismatch.", app.awaitText("Undub manifest"));
        assertTrue(app.texts().toString(), app.texts().containsAll(Arrays.asList("Japanese assets not installed.", "INSTALL JAPANESE VOICES")));
        assertFalse(new File(hostfs, "Persona3FES-Undub-v12").exists());
        // filesUnder gives an empty list for a missing folder too, so this holds whether or not
        // hostfs was ever created.
        assertEquals(Collections.emptyList(), filesUnder(hostfs));
    }

    @Test
    public void importRefusesWrongZipsExistingPacksAndRunningGames() throws Exception {
        // The core as start-up sets it up for this application (HostFS in its files folder).
        NativeApp.initializeOnce(context);
        // A ZIP with no manifest entry is taken for the original archive and gets the "not the
        // original 7z" message.
        File notPack = zipFile("original.zip", "DATA/VOICE.AFS", new byte[] {1, 2});
        // newFile makes a zero-byte file, which the importer reports as an empty ZIP.
        File empty = temp.newFile("empty.zip");
        assertImportRefused("Select the prepared Persona Undub ZIP, not the original 7z.", notPack);
        assertImportRefused("Empty Undub ZIP.", empty);

        // 4194305 is 4 MiB (4194304) plus one byte, so the manifest is over the size the importer
        // allows.
        File manifestTooLarge = zipFile("big.zip", "PERSONA-UNDUB-MANIFEST.json", new byte[4194305]);
        assertImportRefused("Undub manifest is too large.", manifestTooLarge);

        File existing = new File(hostfs, "Persona3FES-Undub-v12");
        assertTrue(existing.mkdirs());
        // notPack alone gives the "original 7z" message, so seeing the existing-directory message
        // shows this check runs before the archive's contents are examined.
        assertImportRefused("A replacement texture directory already exists. Nothing will be overwritten.", notPack);
        assertTrue(existing.delete());

        // The running-state refusal also wins over the archive check; finally restores STOPPED
        // even if the assertion fails.
        EmulatorApplication.eState.setValue(EmulatorRunState.RUNNING);
        try {
            assertImportRefused("Exit gameplay before installing Japanese assets.", notPack);
        } finally {
            EmulatorApplication.eState.setValue(EmulatorRunState.STOPPED);
        }
        assertEquals(Collections.emptyList(), filesUnder(hostfs));
    }

    /**
     * Refusals surface as IllegalStateException; any other exception escapes and fails the test,
     * and a normal return fails it explicitly.
     */
    private void assertImportRefused(String expected, File zip) throws Exception {
        try {
            // The raw Function2 lambda hands the coroutine's continuation on as the suspend
            // function's last argument; the progress callback ignores every update.
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (Function2) (runScope, continuation) ->
                    UndubUtils.importUndubZip(context, Uri.fromFile(zip), (count, text, next) -> Unit.INSTANCE, (kotlin.coroutines.Continuation) continuation));
            fail("imported " + zip.getName());
        } catch (IllegalStateException refused) {
            assertEquals(expected, refused.getMessage());
        }
    }

    @Test
    public void packNamesAndEntrySizesAreChecked() throws Exception {
        // Canonical form, so that children resolved by UndubUtils compare equal to plain File
        // joins even if the temp path runs through a link.
        File staging = temp.newFolder("staging").getCanonicalFile();
        assertEquals(new File(staging, "DATA/VOICE/A.BIN"), UndubUtils.resolveSafeChildFile(staging, "DATA/VOICE/A.BIN"));
        // An upper-case .ELF name resolves to the file with a lower-case .elf extension.
        assertEquals(new File(staging, "SLUS_216.21.elf"), UndubUtils.resolveSafeChildFile(staging, "SLUS_216.21.ELF"));
        // Each name breaks a different rule: an empty segment, a parent step, a current-folder
        // step, a backslash and a drive-style colon.
        for (String unsafe : new String[] {"DATA//A.BIN", "DATA/../X", "DATA/./A", "BTL/a\\b", "DATA/C:X"}) {
            assertUndubError("Unsafe Undub filename.", () -> UndubUtils.resolveSafeChildFile(staging, unsafe));
        }
        // A well-formed name under SOUND is refused with its own message, while DATA paths above
        // are accepted.
        assertUndubError("Unexpected Undub asset path.", () -> UndubUtils.resolveSafeChildFile(staging, "SOUND/A.BIN"));

        // An entry is counted and hashed as it streams; one longer than its verified size stops.
        ByteArrayOutputStream zip = new ByteArrayOutputStream();
        try (ZipOutputStream out = new ZipOutputStream(zip)) {
            out.putNextEntry(new ZipEntry("DATA/A.BIN"));
            out.write(new byte[300]);
        }
        // 300 equals the entry length, so the copy finishes with count 300; with 299 the 300th
        // byte overruns the verified size.
        for (long size : new long[] {300, 299}) {
            // A fresh stream each round, since the first pass consumes the entry.
            java.util.zip.ZipInputStream in = new java.util.zip.ZipInputStream(new java.io.ByteArrayInputStream(zip.toByteArray()));
            in.getNextEntry();
            // Shared counter that copyVerifiedEntry raises as bytes stream through its 100-byte
            // buffer.
            kotlin.jvm.internal.Ref.LongRef count = new kotlin.jvm.internal.Ref.LongRef();
            java.security.MessageDigest digest = java.security.MessageDigest.getInstance("SHA-256");
            // The destination is null, so this call only counts and hashes.
            Runnable copy = () -> UndubUtils.copyVerifiedEntry(EmptyCoroutineContext.INSTANCE, in, new byte[100], count, new ExpectedChecksum(size, ""), digest, null);
            if (size == 300) {
                copy.run();
                assertEquals(300, count.element);
            } else {
                assertUndubError("Texture exceeds its verified size.", () -> copy.run());
            }
        }
    }

    private static void assertUndubError(String message, Runnable action) {
        try {
            action.run();
            fail("accepted: " + message);
        } catch (IllegalStateException refused) {
            assertEquals(message, refused.getMessage());
        }
    }

    // ---- INI helpers ----

    @Test
    public void iniSectionsAreFoundReadAndRewritten() {
        // Mixed case, stray spaces, a padded header and a "[patches2]" header that must not match
        // "patches".
        List<String> lines = Arrays.asList("[Patches]", "Enable = a", " enable= b=c ", "x = 1", "  [EmuCore]  ", "HostFs = true", "[patches2]");
        // The pair is the header's index and the index of the next header: Patches starts at 0 and
        // ends where "  [EmuCore]  " stands (4), EmuCore runs from 4 to the "[patches2]" line (6).
        assertEquals(new Pair<>(0, 4), UndubUtils.findIniSection("patches", lines));
        assertEquals(new Pair<>(4, 6), UndubUtils.findIniSection("EmuCore", lines));
        assertNull(UndubUtils.findIniSection("Missing", lines));
        // A section that stands twice is reported (the app's error dialog) and not used.
        assertNull(UndubUtils.findIniSection("Patches", Arrays.asList("[Patches]", "a=1", "[PATCHES]")));
        assertEquals("Duplicate INI section: Patches", ((ErrorState) ErrorDialogHolder.errorState.getValue()).message);
        // Cleared so the stored error does not linger for later checks.
        ErrorDialogHolder.errorState.setValue(null);
        // The key matches ignoring case and spaces; each value is trimmed and split at the first
        // '=' only, so " enable= b=c " yields "b=c".
        assertEquals(Arrays.asList("a", "b=c"), UndubUtils.readIniValues("Patches", "ENABLE", lines));
        assertEquals(Collections.emptyList(), UndubUtils.readIniValues("Missing", "Enable", lines));

        ArrayList<String> edited = new ArrayList<>(lines);
        // The repeated "b" is written once; old Enable lines give way to the new ones placed after
        // the header.
        UndubUtils.setIniValues(edited, "Patches", "Enable", Arrays.asList("b", "b", "c"));
        // A missing section is appended at the end after a blank line.
        UndubUtils.setIniValues(edited, "Speedhacks", "mvuFlag", Collections.singletonList("1"));
        assertEquals(Arrays.asList("[Patches]", "Enable = b", "Enable = c", "x = 1", "  [EmuCore]  ", "HostFs = true", "[patches2]",
                "", "[Speedhacks]", "mvuFlag = 1"), edited);
    }

    @Test
    public void japaneseHostFsProfileIsSwitchedOffWithABackup() throws Exception {
        File folder = temp.newFolder("inis");
        File profile = new File(folder, "94A82AAA.ini");
        // Starts with a byte-order mark and uses CRLF endings; the rewrite below drops the mark
        // and writes LF.
        String original = "\ufeff[Patches]\r\nEnable = Persona Japanese HostFS\r\nEnable = Mode 480p\r\nDisable = Other\r\n[EmuCore]\r\nHostFs = true\r\n";
        Files.write(profile.toPath(), original.getBytes(StandardCharsets.UTF_8));

        UndubUtils.disableJapaneseHostFsProfile(context, folder);

        // setIniValues puts the new lines right after the section header.
        assertEquals("[Patches]\nDisable = Other\nDisable = Persona Japanese HostFS\nEnable = Mode 480p\nEnable = Persona_Mod_Manager_Exact_CRC_Scope_V1\n"
                + "[EmuCore]\nHostFs = false\n", DownloadJobsTest.read(profile));
        File[] backups = new File(context.getFilesDir(), "persona-undub-recovery").listFiles();
        assertEquals(1, backups.length);
        // Exactly one backup, byte for byte the original including its mark and CRLF.
        assertArrayEquals(original.getBytes(StandardCharsets.UTF_8), Files.readAllBytes(backups[0].toPath()));
        // A profile that does not name the patch is left alone, without a backup.
        byte[] other = "[Patches]\nEnable = Mode 480p\n".getBytes(StandardCharsets.UTF_8);
        Files.write(profile.toPath(), other);
        UndubUtils.disableJapaneseHostFsProfile(context, folder);
        assertArrayEquals(other, Files.readAllBytes(profile.toPath()));
        // Still one backup, as an untouched profile adds none.
        assertEquals(1, new File(context.getFilesDir(), "persona-undub-recovery").list().length);

        UndubUtils.writeFileAtomically(new File(folder, "new/x.ini"), other);
        assertArrayEquals(other, Files.readAllBytes(new File(folder, "new/x.ini").toPath()));
        // The missing parent is created and only the target file is left there.
        assertEquals(1, new File(folder, "new").list().length);
    }

    // ---- skins ----

    /** The skins page as the app opens it: SETTINGS, CONTROLS, CONTROLLER SKINS. */
    private static void openSkins(GameScreens app) {
        app.click("SETTINGS");
        app.click("CONTROLS");
        app.click("CONTROLLER SKINS");
        // Waits until the page heading shows before the callers click further.
        app.awaitText("Controller skins");
    }

    /** In a paused game, a skin imported from a ZIP shows in the list and is chosen for that game only. */
    @Test
    public void skinImportedFromAZipIsListedAndCanBeChosenForTheGame() throws Exception {
        byte[] image = DownloadJobsTest.png();
        // readme.txt is not an image, so the skin counts two images and its folder holds two
        // files.
        File zip = zipFile("t4_pad.zip", "pad/ic_controller_cross.png", image, "pad/ic_controller_circle.png", image, "readme.txt", new byte[] {1});
        GameScreens app = GameScreens.launcherWithDisc(temp.newFolder(), GameScreens.USA_CRC);
        app.click("PLAY");
        // PLAY then Back leaves a paused game, which the per-game choice needs.
        Screens.back(app.activity);
        openSkins(app);
        // Turned on before the import, so the imported skin is stored under the game key.
        switchBeside(Screens.find(app.activity, "Skin for this game only")).performClick();
        Screens.settle();

        app.click("IMPORT ZIP");
        Screens.pick(app.activity, zip);
        app.awaitText("Skin imported and selected.");

        assertTrue(app.texts().toString(), app.texts().contains("\u25cf t4 pad  \u00b7  2 images"));
        assertEquals(2, new File(SkinStore.skinsDirectory(context), "t4_pad").list().length);
        String gameKey = SkinStore.KEY_ACTIVE_GAME_PREFIX + SERIAL;
        assertEquals("t4_pad", EmulatorApplication.preferences().getString(gameKey, null));
        app.click("\u25cb Built-in default");
        // Choosing the built-in skin for the game stores an empty string rather than removing the
        // key.
        assertEquals("", EmulatorApplication.preferences().getString(gameKey, null));
        app.click("\u25cb t4 pad  \u00b7  2 images");
        assertEquals("t4_pad", EmulatorApplication.preferences().getString(gameKey, null));
        // Only the per-game key was written; the global choice was never set.
        assertFalse("the global choice stays", EmulatorApplication.preferences().contains(SkinStore.KEY_ACTIVE));
    }

    @Test
    public void skinsAndTheirPreviewsAreFetchedFromTheSkinsRepository() throws Exception {
        File served = temp.newFolder("served");
        // The served tree mirrors the owner/repository/branch path the app requests.
        File repository = new File(served, "example-owner/controller-skins/main");
        byte[] image = DownloadJobsTest.png();
        new File(repository, "archives").mkdirs();
        new File(repository, "previews").mkdirs();
        // "gone" has no zip or thumbnail entry; its archive is then requested as gone.zip at the
        // repository root, as the 404 message below shows.
        Files.write(new File(repository, "index.json").toPath(),
                "{\"skins\":[{\"id\":\"neon\",\"title\":\"Neon\",\"zip\":\"archives/neon.zip\",\"thumbnail\":\"previews/neon.png\"},{\"id\":\"gone\",\"title\":\"Gone\"}]}"
                        .getBytes(StandardCharsets.UTF_8));
        Files.write(new File(repository, "archives/neon.zip").toPath(), zipBytes("ic_controller_start.png", image));
        Files.write(new File(repository, "previews/neon.png").toPath(), image);
        // Port 0 lets the system pick a free port; baseUrl reports it.
        DownloadServer server = DownloadServer.start(served, 0);
        // Points the app at the local server; cleared in finally so other tests keep the default
        // address.
        System.setProperty(ServerAddress.BASE_PROPERTY, server.baseUrl());
        try {
            GameScreens app = GameScreens.launcherWithDisc(temp.newFolder(), GameScreens.USA_CRC);
            openSkins(app);
            app.click("BROWSE ONLINE SKINS");
            app.awaitText("Neon");
            // The listed skin shows its preview, fetched by stage 8 from the repository into its cache.
            ArrayList<View> previews = new ArrayList<>();
            // Polls up to 40 settles for a view whose content description is "Neon", the loaded
            // preview.
            for (int i = 0; i < 40 && previews.isEmpty(); i++) {
                Screens.settle();
                app.activity.getWindow().getDecorView().findViewsWithText(previews, "Neon", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
            }
            assertEquals(1, previews.size());
            // The preview cache file is named by the hexadecimal hashCode of the skin id.
            assertTrue(new File(context.getCacheDir(), "skinpreviews/" + Integer.toString("neon".hashCode(), 16) + ".png").length() > 0);
            // The index is asked for as JSON with the app's User-Agent (SwitchFunction 14's request).
            String index = "/example-owner/controller-skins/main/index.json";
            // openConnection does not connect; the request is built only so SwitchFunction 14 can
            // set the User-Agent the app sends, which the test then compares without hard-coding
            // it.
            HttpURLConnection expected = (HttpURLConnection) new URL(server.baseUrl()).openConnection();
            new SwitchFunction(14).transform(expected);
            assertEquals(expected.getRequestProperty("User-Agent"), server.header(index, "User-Agent"));
            assertEquals("application/json", server.header(index, "Accept"));
            app.click("GET");
            app.awaitText("Skin downloaded and selected.");

            // A null game reads the global choice, which this fetch set since no per-game switch
            // was turned on.
            assertEquals("neon", SkinStore.activeSkinId(context, null));
            assertArrayEquals(image, Files.readAllBytes(new File(SkinStore.skinsDirectory(context), "neon/ic_controller_start.png").toPath()));
            assertTrue(app.texts().toString(), app.texts().contains("\u25cf neon  \u00b7  1 images"));
            assertTrue(server.requests().toString(), server.requests().containsAll(Arrays.asList(index,
                    "/example-owner/controller-skins/main/previews/neon.png", "/example-owner/controller-skins/main/archives/neon.zip")));
            // A skin whose archive the server lacks fails with the server's answer; nothing changes.
            app.click("Gone");
            // The failure text carries the HTTP status and the full URL that was tried.
            app.awaitText("Failed: HTTP 404 for " + server.baseUrl() + "/example-owner/controller-skins/main/gone.zip");
            assertEquals("neon", SkinStore.activeSkinId(context, null));
            // The failed fetch leaves the one neon folder and the earlier selection in place.
            assertEquals(1, SkinStore.skinsDirectory(context).list().length);
        } finally {
            System.clearProperty(ServerAddress.BASE_PROPERTY);
            server.stop();
        }
    }

    // ---- helpers ----

    private File zipFile(String name, Object... namesAndBytes) throws IOException {
        // Written under the temp root by name, so a repeated name would overwrite the earlier
        // file.
        File file = new File(temp.getRoot(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(zipBytes(namesAndBytes));
        }
        return file;
    }

    private static byte[] zipBytes(Object... namesAndBytes) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            // Arguments alternate name and bytes; entries are written in the order given.
            for (int i = 0; i < namesAndBytes.length; i += 2) {
                zip.putNextEntry(new ZipEntry((String) namesAndBytes[i]));
                zip.write((byte[]) namesAndBytes[i + 1]);
                zip.closeEntry();
            }
        }
        return bytes.toByteArray();
    }

    /** The switch in the same row as label. */
    private static android.widget.CompoundButton switchBeside(android.view.View label) {
        // Assumes the label's direct parent is the row, and takes the first switch-like child in
        // it.
        android.view.ViewGroup row = (android.view.ViewGroup) label.getParent();
        for (int i = 0; i < row.getChildCount(); i++) {
            if (row.getChildAt(i) instanceof android.widget.CompoundButton) {
                return (android.widget.CompoundButton) row.getChildAt(i);
            }
        }
        throw new AssertionError("no switch beside " + label);
    }

    private static List<String> filesUnder(File folder) throws IOException {
        List<String> files = new ArrayList<>();
        if (folder.isDirectory()) {
            // Relative paths of regular files only, so empty folders left behind still count as
            // nothing installed.
            Files.walk(folder.toPath()).filter(Files::isRegularFile).forEach(path -> files.add(folder.toPath().relativize(path).toString()));
        }
        return files;
    }
}
