/*
 * Runs the app's download and install jobs against a local file server. Each test writes the files
 * it needs into a temporary served folder and points the app at the server through a system
 * property. It then either clicks through the launcher with GameScreens, or calls
 * EmulatorTaskLambda directly and checks the result it returns or the exception it throws. The
 * server, its address and any running emulation are set up before each test and cleared after it.
 * The static helpers build the ZIPs, digests and PNG that both the served files and the expected
 * values are made from.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Activity;
import android.content.Context;
import android.opengl.GLES20;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

import kr.co.iefriends.pcsx2.MainActivity;
import kr.co.iefriends.pcsx2.NativeApp;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLooper;

import appstart.AppStart;
import downloadserver.DownloadServer;
import testsupport.Screens;

/**
 * From the launcher, the texture packs and shader presets of the GRAPHICS page's
 * TEXTURES AND SHADERS page and its GPU driver section, against the download stand-in server, and
 * the frame rate over the running game following the core's frame counter; then the refusals of
 * EmulatorTaskLambda's texture-pack and driver jobs and its skin-preview fetch, called directly.
 */
@RunWith(RobolectricTestRunner.class)
public class DownloadJobsTest {
    /**
     * A fresh folder per test holds both the served tree and the app folders that GameScreens
     * creates, so no files carry over between tests.
     */
    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    private Context context;
    private File served;
    private DownloadServer server;

    @Before
    public void startServer() throws IOException {
        context = RuntimeEnvironment.getApplication();
        served = temp.newFolder("served");
        // The server serves whatever the test later writes under served, and records the request
        // paths and headers that the assertions read back.
        server = DownloadServer.start(served, 0);
        // The catalogue and parts name other hosts, yet the server records their paths, so the
        // app's downloads go to this base address.
        System.setProperty(ServerAddress.BASE_PROPERTY, server.baseUrl());
    }

    @After
    public void stopServer() {
        System.clearProperty(ServerAddress.BASE_PROPERTY);
        server.stop();
        // Stops the emulation that the frame-rate test starts, so the next test begins without a
        // running session.
        AppHelper.stopEmulation();
    }

    // ---- texture packs (stage 9) ----

    @Test
    public void texturePackFromTheServerIsDownloadedVerifiedAndInstalledAndACorruptOneRefused() throws Exception {
        // From the launcher: SETTINGS, GRAPHICS, TEXTURES AND SHADERS; the catalogue offers a pack
        // in two parts and one whose archive was damaged on the server.
        byte[] pack = zip("HD/replacements/0a1b2c3d.png", "texture one", "HD/replacements/sub/ffee.png", "texture two");
        // Splits the pack into two parts; for a 301-byte pack, half is 150, so part one is bytes 0
        // to 149 and part two is bytes 150 to 300.
        int half = pack.length / 2;
        byte[] first = Arrays.copyOfRange(pack, 0, half);
        byte[] second = Arrays.copyOfRange(pack, half, pack.length);
        serve("packs/hd.zip.001", first);
        serve("packs/hd.zip.002", second);
        byte[] corrupt = pack.clone();
        // Flipping bits in one middle byte keeps the size but changes the digest, so only the
        // checksum check can catch the broken archive.
        corrupt[corrupt.length / 2] ^= 0x55;
        serve("packs/broken.zip", corrupt);
        // The first entry carries a whole-pack size and digest plus a size and digest for each
        // part; the Broken entry has one URL but the digest of the good pack.
        serve("packs/index.json", ("{\"packs\": [{\"name\": \"HD Overhaul\", \"author\": \"someone\", \"version\": \"1.0\", \"slot\": 2, \"format\": \"zip\","
                + " \"size\": " + pack.length + ", \"sha256\": \"" + sha256(pack) + "\", \"parts\": ["
                + "{\"url\": \"https://textures.example.com/packs/hd.zip.001\", \"size\": " + first.length + ", \"sha256\": \"" + sha256(first) + "\"},"
                + "{\"url\": \"https://textures.example.com/packs/hd.zip.002\", \"size\": " + second.length + ", \"sha256\": \"" + sha256(second) + "\"}]},"
                + " {\"name\": \"Broken\", \"url\": \"https://textures.example.com/packs/broken.zip\", \"size\": " + pack.length + ", \"sha256\": \"" + sha256(pack) + "\"}]}")
                .getBytes(StandardCharsets.UTF_8));
        GameScreens app = GameScreens.launcherWithDisc(temp.newFolder("app"), GameScreens.USA_CRC);
        app.click("SETTINGS");
        app.click("GRAPHICS");
        app.click("TEXTURES AND SHADERS");
        app.click("FIND TEXTURE PACKS");
        app.awaitText("INSTALL Broken");
        // The catalogue is asked for as JSON with the app's User-Agent (SwitchFunction 14's request).
        HttpURLConnection expected = (HttpURLConnection) new URL(server.baseUrl()).openConnection();
        new SwitchFunction(14).transform(expected);
        // The expected request is never connected; it only collects the headers that
        // SwitchFunction 14 sets, for comparison with what the server received.
        assertEquals(expected.getRequestProperty("User-Agent"), server.header("/packs/index.json", "User-Agent"));
        assertEquals("application/json", server.header("/packs/index.json", "Accept"));

        // The restart prompt must not show until a pack has been installed.
        assertFalse(app.texts().contains("Restart now to load the texture pack."));
        app.click("INSTALL HD Overhaul");
        app.awaitText("HD Overhaul installed.");
        File replacements = new File(AppHelper.getDataDir(context), "textures/SLUS-21621/replacements");
        assertEquals("texture one", read(new File(replacements, "0a1b2c3d.png")));
        assertEquals("texture two", read(new File(replacements, "sub/ffee.png")));
        // The staging folder is gone once the install succeeds.
        assertFalse(new File(AppHelper.getDataDir(context), ".texturepacks-tmp").exists());
        // Progress went through TextureStatus to its last step; the MODS page finds the pack.
        assertEquals("Installing\u2026", TextureStatus.text.getValue());
        assertEquals(1.0f, TextureStatus.progress.getFloatValue(), 0f);
        assertTrue(HdOverhaulManager.isInstalled(context));
        // The installed map is keyed by disc serial, and each value is a record map holding the
        // pack's name and digest.
        Map record = (Map) ((Map) StateStore.installed.getValue()).get("SLUS-21621");
        assertEquals("HD Overhaul", record.get("name"));
        assertEquals(sha256(pack), record.get("sha256"));

        app.click("INSTALL Broken");
        app.awaitText("Checksum mismatch: the download was corrupted");
        // A refused install leaves the record of the earlier pack untouched.
        assertEquals("HD Overhaul", ((Map) ((Map) StateStore.installed.getValue()).get("SLUS-21621")).get("name"));
        // The parts are fetched in order and each file only once; the refused pack is still
        // downloaded before its checksum fails.
        assertEquals(Arrays.asList("/packs/index.json", "/packs/hd.zip.001", "/packs/hd.zip.002", "/packs/broken.zip"), server.requests());
        // The installed pack loads after a restart, which the page offers: the launcher opens anew.
        Activity settings = app.activity;
        app.click("Restart now to load the texture pack.");
        assertTrue(settings.isFinishing());
        assertTrue(app.texts().toString(), app.texts().contains("IMPORT ISO"));
    }

    @Test
    public void shortMissingOrEmptyTexturePacksAreRefused() throws Exception {
        byte[] pack = zip("replacements/0a1b2c3d.png", "texture one");
        String digest = sha256(pack);
        byte[] corrupt = pack.clone();
        corrupt[corrupt.length / 2] ^= 0x55;
        // Three bytes short: for a 150-byte pack the message reads "expected 150, got 147".
        serve("packs/short.zip", Arrays.copyOf(pack, pack.length - 3));
        // Holds only a folder entry, so the size and digest match but the archive has nothing to
        // install.
        byte[] empty = zip("replacements/", null);
        serve("packs/empty.zip", empty);

        assertRefused("Size mismatch (expected " + pack.length + ", got " + (pack.length - 3) + ")", single("short.zip", pack.length, digest));
        // missing.zip is never served, so the fetch itself fails.
        assertRefused("Download failed", single("missing.zip", pack.length, digest));
        assertRefused("Archive contained no textures", single("empty.zip", empty.length, sha256(empty)));
        // A part whose own digest is wrong is named in the message.
        byte[] partTwo = Arrays.copyOfRange(pack, 10, pack.length);
        serve("packs/p.001", Arrays.copyOf(pack, 10));
        serve("packs/p.002", Arrays.copyOfRange(corrupt, 10, corrupt.length));
        TextureDownload parts = new TextureDownload("P", "a", "1", 0, ArchiveFormat.ZIP, null, pack.length, digest, 0L,
                Arrays.asList(new ArchiveEntry("http://h/packs/p.001", 10, sha256(Arrays.copyOf(pack, 10))),
                        new ArchiveEntry("http://h/packs/p.002", partTwo.length, sha256(partTwo))));
        assertRefused("Checksum mismatch (part 2 of 2): the download was corrupted", parts);
        // No refusal creates the textures folder or leaves staging behind.
        assertFalse(new File(AppHelper.getDataDir(context), "textures").exists());
        assertFalse(new File(AppHelper.getDataDir(context), ".texturepacks-tmp").exists());
    }

    /**
     * A one-file download: the URL is set and the parts list is null.
     */
    private TextureDownload single(String name, long size, String sha) {
        return new TextureDownload("P", "a", "1", 0, ArchiveFormat.ZIP, "https://textures.example.com/packs/" + name, size, sha, 0L, null);
    }

    /**
     * A refusal is returned, not thrown: success is false, state is 4, and the message must match
     * exactly.
     */
    private void assertRefused(String message, TextureDownload download) {
        InstallResult result = installTexturePack(download, "slus-21621");
        assertFalse(result.success);
        assertEquals(4, result.state);
        assertEquals(message, result.message);
    }

    /**
     * Calling invoke directly with no scope or continuation runs the job on the test thread, and
     * its return value is the InstallResult.
     */
    private InstallResult installTexturePack(TextureDownload download, String gameTitle) {
        // The plain overload keeps the pack in extraArg and the title in dataArg, as create expects.
        return (InstallResult) new EmulatorTaskLambda((Object) context, download, gameTitle, null, 9).invoke(null, null);
    }

    // ---- drivers (stage 5, the job of the MaliSX2 download) ----

    @Test
    @Config(shadows = MaliGpu.class)
    public void gpuDriverSectionInstallsAPickedPackAndAnOfferedOneListsThemAndRefusesADuplicate() throws Exception {
        // On a Mali-G78 the GRAPHICS page (renderer vulkan) shows the GPU driver section.
        File picked = temp.newFile("MaliSX2-T3.zip");
        // The meta.json name has a space, which becomes an underscore in the installed folder name
        // checked below.
        Files.write(picked.toPath(), zip("meta.json", "{\"name\":\"MaliSX2 T3\",\"description\":\"made here\"}", "libvulkan_t3.so", "driver bytes"));
        // Of the three links on the page, only the first ends up offered, as the count of one
        // driver shows.
        serve("gpu-drivers/malisx2/index.html", ("<a href=\"https://downloads.example.com/gpu-drivers/malisx2/MaliSX2-T4.zip\">pack</a>"
                + " <a href=\"https://downloads.example.com/gpu-drivers/malisx2/other.zip\">x</a> <a href=\"https://x/MaliSX2-notes.txt\">y</a>")
                .getBytes(StandardCharsets.UTF_8));
        serve("gpu-drivers/malisx2/MaliSX2-T4.zip", zip("meta.json", "{\"name\":\"MaliSX2-T4\",\"description\":\"made here\"}", "libvulkan_t4.so", "t4"));
        GameScreens app = GameScreens.launcherWithDisc(temp.newFolder("app"), GameScreens.USA_CRC);
        app.click("SETTINGS");
        app.click("GRAPHICS");
        // The section appears only because the shadowed GPU string is reported, and before any
        // import it shows that no pack is installed.
        app.awaitText("No MaliSX2 driver pack installed.");

        app.click("Import MaliSX2 ZIP");
        // Answers the document picker the click opened with the prepared ZIP.
        Screens.pick(app.activity, picked);
        app.awaitText("MaliSX2 T3 installed. Select it to use it.");
        assertEquals("driver bytes", read(new File(DriverInstaller.driversDir(context), "MaliSX2_T3/libvulkan_t3.so")));
        assertTrue(app.texts().contains("MaliSX2 T3"));

        app.click("Find available drivers");
        app.awaitText("1 driver(s) available.");
        assertTrue(app.texts().contains("MaliSX2-T4.zip"));
        app.click("Download driver");
        app.awaitText("MaliSX2-T4 installed. Select it manually and restart the game.");
        assertEquals("t4", read(new File(DriverInstaller.driversDir(context), "MaliSX2-T4/libvulkan_t4.so")));
        // The list holds the system entry plus both installed packs, and the offer of the
        // now-installed file is gone.
        assertTrue(app.texts().containsAll(Arrays.asList("System driver", "MaliSX2 T3", "MaliSX2-T4")));
        assertFalse(app.texts().contains("MaliSX2-T4.zip"));
        // Offered again, the installed pack is refused.
        app.click("Find available drivers");
        app.awaitText("1 driver(s) available.");
        app.click("Download driver");
        app.awaitText("This driver is already installed.");
    }

    /** The GPU that OpenGL ES reports, for the GRAPHICS page's driver section. */
    @Implements(GLES20.class)
    public static final class MaliGpu {
        /**
         * Returns the same string whatever name is queried, so every glGetString call reports this
         * GPU.
         */
        @Implementation
        protected static String glGetString(int name) {
            return "Mali-G78";
        }
    }

    @Test
    public void foreignOrUnknownDriverSourcesAreRefused() throws Exception {
        serve("gpu-drivers/malisx2/Other.zip", zip("meta.json", "{\"name\":\"Other\",\"description\":\"some pack\"}"));
        serve("gpu-drivers/malisx2/NoMeta.zip", zip("lib.so", "x"));
        String base = "https://drivers.example.com/gpu-drivers/malisx2/";

        // The pasted text carries the link, and the source carries the name and URL; a pack whose
        // meta.json names something else is refused after it is installed.
        assertDriverRefused("Installed pack was not identified as MaliSX2.", base + "Other.zip", new DriverSource("Other", "Other", base + "Other.zip"));
        // With no meta.json, the install itself fails.
        assertDriverRefused("Driver download or installation failed.", base + "NoMeta.zip", new DriverSource("NoMeta", "NoMeta", base + "NoMeta.zip"));
        // Pasted text with no link is refused before anything is fetched.
        assertDriverRefused("Unrecognized MaliSX2 source.", "no link here", new DriverSource("X", "X", base + "X.zip"));
        // A link without "malisx2" is not considered, even when it names the pack.
        assertDriverRefused("Unrecognized MaliSX2 source.", "https://drivers.example.com/Other.zip", new DriverSource("Other", "Other", base + "Other.zip"));
        // Folders without meta.json are not listed; the staging folders are gone.
        List listed = DriverInstaller.installedDrivers(context);
        assertEquals(1, listed.size());
        assertEquals("Other", ((InstalledDriver) listed.get(0)).id);
        // One entry on disk, and it is the listed Other pack: its folder stays after the refusal,
        // while NoMeta and the staging folders leave nothing behind.
        assertEquals(1, DriverInstaller.driversDir(context).list().length);
    }

    private void assertDriverRefused(String message, String pasted, DriverSource source) {
        try {
            // Here the pasted text comes first; success means nothing was thrown, which fails the
            // test.
            new EmulatorTaskLambda(pasted, context, source, null).invoke(null, null);
            fail("installed " + source.name);
        } catch (IllegalStateException refused) {
            assertEquals(message, refused.getMessage());
        }
    }

    // ---- shader presets (stage 7) ----

    @Test
    public void shaderPresetOfAnImportedPackIsSavedWithItsParametersAndListed() throws Exception {
        File shaderPack = temp.newFile("crt.zip");
        Files.write(shaderPack.toPath(), zip("crt.slang", "shader source"));
        // Insertion order is kept, and the preset file lists the parameters in that order.
        Map<String, Float> overrides = new LinkedHashMap<>();
        overrides.put("SCANLINES", 0.5f);
        overrides.put("MASK", 2f);
        // Set before launching, so the save step reads these overrides.
        PresetRegistry.shaderParams.setValue(overrides);
        GameScreens app = GameScreens.launcherWithDisc(temp.newFolder("app"), GameScreens.USA_CRC);
        app.click("SETTINGS");
        app.click("GRAPHICS");
        app.click("TEXTURES AND SHADERS");
        app.click("IMPORT SHADER PACK");
        Screens.pick(app.activity, shaderPack);
        app.awaitText("Shader pack imported: crt");

        // A blank name saves nothing; a typed one is cleaned up, saved, made active and listed.
        app.click("SAVE PRESET: crt/crt.slang");
        // The name field is still empty at this point.
        app.awaitText("The preset could not be saved.");
        AppStart.firstField(app.activity.getWindow().getDecorView()).setText(" My: CRT ");
        Screens.settle();
        app.click("SAVE PRESET: crt/crt.slang");
        // Spaces are trimmed and the colon becomes an underscore: " My: CRT " is saved as "My_
        // CRT.slangp".
        app.awaitText("Preset saved: My_ CRT.slangp");
        assertTrue(app.texts().contains("Preset: My_ CRT.slangp (active)"));
        File folder = new File(PresetDirs.presetRoot(context), "My Presets");
        // The file references the shader by its file name and writes each value with six decimals:
        // 0.5 becomes "0.500000" and 2 becomes "2.000000".
        assertEquals("#reference \"crt.slang\"\n\nSCANLINES = \"0.500000\"\nMASK = \"2.000000\"\n", read(new File(folder, "My_ CRT.slangp")));
        // The shader is copied next to the preset, so the relative reference resolves.
        assertEquals("shader source", read(new File(folder, "crt.slang")));
    }

    // ---- skin previews (stage 8) ----

    @Test
    public void skinPreviewIsFetchedOnceAndCached() throws Exception {
        // serve turns %20 into a space, so the file is stored under the same "neon pad" folder as
        // the skin's path.
        serve("example-owner/controller-skins/main/neon%20pad/preview.png", png());
        SkinInfo skin = new SkinInfo("neon", "neon pad/preview.png");
        // A bare scope with an empty context is enough for the fetch, since invoke runs it
        // directly.
        CoroutineScope scope = CoroutineScopeKt.CoroutineScope(EmptyCoroutineContext.INSTANCE);

        Object first = new EmulatorTaskLambda(context, skin, null, 8).invoke(scope, null);
        Object again = new EmulatorTaskLambda(context, skin, null, 8).invoke(scope, null);

        assertNotNull(first);
        assertNotNull(again);
        // The cache file is named from the skin id's hash in base 16: "neon" hashes to 3377622,
        // written "3389d6", so the file is skinpreviews/3389d6.png.
        File cached = new File(context.getCacheDir(), "skinpreviews/" + Integer.toString("neon".hashCode(), 16) + ".png");
        assertTrue(cached.length() > 0);
        // The second call is answered from the cache, so only one request reaches the server.
        assertEquals(1, server.requests().size());
        assertTrue(server.requests().get(0).endsWith("/neon pad/preview.png"));
        // A preview the server lacks gives null instead of an exception.
        assertNull(new EmulatorTaskLambda(context, new SkinInfo("gone", "gone.png"), null, 8).invoke(scope, null));
    }

    // ---- performance monitor ----

    @Test
    public void gameScreenShowsAFrameRateThatFollowsTheCoreFrameCounter() throws Exception {
        // From the launcher: PLAY; the emulator screen starts PerfMonitor when the session boots
        // and shows its reading over the running game.
        GameScreens app = GameScreens.launcherWithDisc(temp.newFolder("app"), GameScreens.USA_CRC);
        app.click("PLAY");
        app.awaitActivity(MainActivity.class);
        // The session must already be running before the monitor's first reading.
        assertEquals(EmulatorRunState.RUNNING, EmulatorApplication.eState.getValue());
        // Before the monitor's first tick it shows dashes instead of a number.
        app.awaitText("FPS --");
        // Waits until the core is presenting frames, so the counts around the ticks move.
        waitForFrames(10);

        // Each tick of the monitor's clock (one second) shows the frames presented since the last:
        // between the counts around the two ticks.
        int beforeFirst = NativeApp.getPresentedFrameCount();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        int afterFirst = NativeApp.getPresentedFrameCount();
        // At least ten more frames between the ticks keep the lower bound above zero.
        waitForFrames(afterFirst + 10);
        int beforeSecond = NativeApp.getPresentedFrameCount();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        int afterSecond = NativeApp.getPresentedFrameCount();
        Screens.settle();
        // From text such as "FPS 15 ...", dropping the four-character prefix and splitting on a
        // space leaves 15.
        int fps = Integer.parseInt(app.awaitText("FPS ").substring(4).split(" ")[0]);
        assertTrue("fps " + fps, fps >= beforeSecond - afterFirst && fps <= afterSecond - beforeFirst);
    }

    private static void waitForFrames(int count) throws InterruptedException {
        // Polls at most 200 times, 50 ms apart, which is about ten seconds, then lets the
        // assertion report a core that stalled.
        for (int wait = 0; wait < 200 && NativeApp.getPresentedFrameCount() < count; wait++) {
            Thread.sleep(50);
        }
        assertTrue(NativeApp.getPresentedFrameCount() >= count);
    }

    // ---- helpers ----

    private void serve(String path, byte[] bytes) throws IOException {
        // Maps URL-encoded spaces to real ones, so served paths match the names the server
        // receives once decoded.
        File file = new File(served, path.replace("%20", " "));
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), bytes);
    }

    /** A ZIP of name/text pairs (a null text makes a folder entry). */
    static byte[] zip(String... namesAndTexts) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            // Arguments must come in name and text pairs; an odd count runs past the end of the
            // array.
            for (int i = 0; i < namesAndTexts.length; i += 2) {
                zip.putNextEntry(new ZipEntry(namesAndTexts[i]));
                // A null text writes an empty entry, which is a folder when the name ends in a
                // slash.
                if (namesAndTexts[i + 1] != null) {
                    zip.write(namesAndTexts[i + 1].getBytes(StandardCharsets.UTF_8));
                }
                zip.closeEntry();
            }
        }
        return bytes.toByteArray();
    }

    static String sha256(byte[] bytes) throws Exception {
        StringBuilder hex = new StringBuilder();
        for (byte value : MessageDigest.getInstance("SHA-256").digest(bytes)) {
            // Masking with 0xff makes a negative byte such as -1 print as "ff", so each byte gives
            // exactly two lowercase digits and the digest is 64 characters.
            hex.append(String.format("%02x", value & 0xff));
        }
        return hex.toString();
    }

    static String read(File file) throws IOException {
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }

    /** A 1x1 PNG, made with the platform's encoder. */
    static byte[] png() {
        // A single pixel is enough for a valid, non-empty PNG that the preview cache can store.
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(1, 1, android.graphics.Bitmap.Config.ARGB_8888);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }
}
