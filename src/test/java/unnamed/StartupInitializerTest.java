package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import kr.co.iefriends.pcsx2.NativeApp;

/**
 * The application start-up (StartupInitializer state 4) as the application class runs it at
 * launch: install stamp and cache clean-up, firmware install and check, patch archive, native and
 * input set-up.
 */
@RunWith(RobolectricTestRunner.class)
public class StartupInitializerTest {

    /** Starts the app again as a new process does (earlier tests share the app-wide statics). */
    @Before
    public void launch() {
        EmulatorApplication.bios.setValue(null);
        EmulatorApplication.nativeReady.setValue(Boolean.FALSE);
        ShadowLog.clear();
        app().onCreate();
    }

    private static EmulatorApplication app() {
        return (EmulatorApplication) RuntimeEnvironment.getApplication();
    }

    private static boolean logged(String tag, String text) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            if (item.msg.contains(text)) {
                return true;
            }
        }
        return false;
    }

    /** The failure that start-up logged under tag with text. */
    private static Throwable failure(String tag, String text) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            if (item.msg.contains(text)) {
                return item.throwable;
            }
        }
        throw new AssertionError("no " + text + " in " + ShadowLog.getLogsForTag(tag));
    }

    private static String read(File file) throws Exception {
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }

    private static void write(File file, byte[] bytes) throws Exception {
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), bytes);
    }

    /** A firmware image of the right size that the core accepts (ROMDIR with ROMVER), but not the one the app ships. */
    static byte[] foreignFirmware() {
        byte[] image = new byte[4194304];
        String[] names = {"RESET", "ROMDIR", "ROMVER"};
        int[] sizes = {0x200, 0x30, 0x10};
        for (int i = 0; i < 3; i++) {
            int at = 0x100 + 16 * i;
            byte[] name = names[i].getBytes(StandardCharsets.US_ASCII);
            System.arraycopy(name, 0, image, at, name.length);
            image[at + 12] = (byte) sizes[i];
            image[at + 13] = (byte) (sizes[i] >> 8);
        }
        byte[] version = "0220EC20060101".getBytes(StandardCharsets.US_ASCII);
        System.arraycopy(version, 0, image, 0x230, version.length);
        return image;
    }

    @Test
    public void launchRunsStartUpSteps() {
        // The application class runs start-up at launch: native, input and settings are set up.
        assertEquals(Boolean.TRUE, EmulatorApplication.nativeReady.getValue());
        assertTrue(NativeApp.isInitialized());
        assertTrue(new File(app().getFilesDir(), "cache/.install").isFile());
        // The shipped firmware asset can't be had here: the step fails and leaves the path unset.
        assertTrue(logged("PersonaFirmware", "PERSONA_FIRMWARE_FAILED"));
        assertNull(EmulatorApplication.bios.getValue());
        assertTrue(logged("PersonaFPS", "FPS archive upgrade failed"));
    }

    @Test
    public void oldInstallStampClearsTheCacheOnce() throws Exception {
        File cache = new File(app().getFilesDir(), "cache");
        File stamp = new File(cache, ".install");
        String current = read(stamp);
        assertTrue(current, current.startsWith(app().getPackageName() + " 35 0.1.1 "));
        write(stamp, "org.example 34 0.1.0 1".getBytes(StandardCharsets.UTF_8));
        File shaders = new File(cache, "shaders/pipeline.bin");
        write(shaders, new byte[]{1, 2, 3});

        app().onCreate();
        assertFalse(shaders.exists());
        assertFalse(shaders.getParentFile().exists());
        assertEquals(current, read(stamp));

        write(shaders, new byte[]{1, 2, 3});
        app().onCreate();
        assertTrue(shaders.exists());
        assertEquals(current, read(stamp));
    }

    @Test
    public void firmwareOfAnotherDigestIsRefused() throws Exception {
        File firmware = new File(AppHelper.firmwareDir(app()), "SCPH-70004_BIOS_V12_EUR_200.BIN");
        write(firmware, foreignFirmware());
        ShadowLog.clear();
        app().onCreate();
        // Refused by the digest check itself (its IllegalStateException), before the core reads it.
        Throwable refused = failure("PersonaFirmware", "PERSONA_FIRMWARE_FAILED");
        assertTrue(String.valueOf(refused), refused instanceof IllegalStateException && "Check failed.".equals(refused.getMessage()));
        assertEquals(4194304, firmware.length());
        assertFalse(logged("PersonaFirmware", "PERSONA_FIRMWARE_READY"));
        assertNull(EmulatorApplication.bios.getValue());
        assertNull(AppHelper.prefs().getString("bios", null));
        // The size check comes first: a short file is refused as well.
        write(firmware, new byte[1024]);
        ShadowLog.clear();
        app().onCreate();
        assertTrue(logged("PersonaFirmware", "PERSONA_FIRMWARE_FAILED"));
        assertNull(EmulatorApplication.bios.getValue());
    }

    @Test
    public void firmwareFilesAreMirroredOutward() throws Exception {
        File firmwareDir = AppHelper.firmwareDir(app());
        write(new File(firmwareDir, "SCPH-39001.bin"), new byte[] {1, 2, 3, 4});
        write(new File(firmwareDir, "notes.txt"), new byte[] {1});
        File outside = new File(app().getExternalFilesDir(null), "bios");
        write(new File(outside, "SCPH-39001.bin"), new byte[] {9});
        app().onCreate();
        assertEquals(4, new File(outside, "SCPH-39001.bin").length());
        assertFalse(new File(outside, "notes.txt").exists());
    }

    @Test
    public void unknownPatchArchiveIsKeptAndResourcesGetTheirMarker() throws Exception {
        File archive = new File(app().getFilesDir(), "resources/patches.zip");
        byte[] own = "a user's archive".getBytes(StandardCharsets.UTF_8);
        write(archive, own);
        File marker = new File(archive.getParentFile(), ".nomedia");
        marker.delete();
        ShadowLog.clear();
        app().onCreate();
        assertTrue(logged("PersonaFPS", "Unknown patch archive retained"));
        assertFalse(logged("PersonaFPS", "FPS archive upgrade failed"));
        assertEquals("a user's archive", read(archive));
        assertTrue(marker.isFile());
        // A folder where the archive should be stops the step.
        archive.delete();
        archive.mkdirs();
        ShadowLog.clear();
        app().onCreate();
        assertTrue(logged("PersonaFPS", "FPS archive upgrade failed: Check failed."));
        assertTrue(archive.isDirectory());
    }
}
