/*
 * Robolectric tests of the launcher activity Main, each starting it through start() and driving it
 * with the Screens helpers (click, pick, back, texts, enabled) before asserting on the texts
 * shown, which buttons are enabled, the intents it started and the statics of EmulatorApplication.
 * Those statics outlive a test within the process, so serve and reset put the firmware path, run
 * state and native engine back before and after every test. firmwareInstalled has to run before
 * start() because the home page reads the firmware path when it starts. The one test that launches
 * the emulator activity keeps its controller in session so that reset can tear it down.
 */
package com.selritix;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.lorvolin.persona3fes.Entry;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import kr.co.iefriends.pcsx2.MainActivity;
import kr.co.iefriends.pcsx2.NativeApp;
import testsupport.IsoImages;
import testsupport.Screens;
import unnamed.AppHelper;
import unnamed.DiscCheckJob;
import unnamed.EmulatorApplication;
import unnamed.EmulatorRunState;
import unnamed.GameLaunch;

/** The launcher activity from the app's start: its home page, disc import and launch. */
@RunWith(RobolectricTestRunner.class)
public class MainTest {
    /**
     * Each test gets its own folder for firmware and disc images, which JUnit deletes after the
     * test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Set only by the test that launches MainActivity; it stays null otherwise, and reset then
     * skips the activity teardown.
     */
    private ActivityController<MainActivity> session;

    @Before
    public void serve() {
        // App-wide state starts as a new process has it (earlier tests share the statics).
        EmulatorApplication.bios.setValue(null);
        Screens.servePickedDocuments();
    }

    @After
    public void reset() {
        // Finishing first marks the activity as finishing before its lifecycle is walked down to
        // destroyed.
        if (session != null) {
            session.get().finish();
            session.pause().stop().destroy();
        }
        // Shutdown and the two resets run whatever the test did, so the next test starts STOPPED
        // with no firmware path set.
        NativeApp.shutdown();
        EmulatorApplication.eState.setValue(EmulatorRunState.STOPPED);
        EmulatorApplication.bios.setValue(null);
    }

    private static Main start() {
        // setup() takes the activity through create, start and resume, and Screens.settle then
        // runs before any assertion reads the screen.
        Main main = Robolectric.buildActivity(Main.class).setup().get();
        Screens.settle();
        return main;
    }

    /** Begins behind the firmware check: the path set as a passed check sets it. */
    private void firmwareInstalled() throws Exception {
        // Sixteen zero bytes are written so that the path names a real file; no check runs, and
        // only its result is set.
        File firmware = folder.newFile("firmware.bin");
        Files.write(firmware.toPath(), new byte[16]);
        EmulatorApplication.bios.setValue(firmware.getAbsolutePath());
    }

    @Test
    public void homePageThenLegalNoticesAndBack() {
        Main main = start();
        List<String> home = Screens.texts(main);
        // Only the first twelve texts are compared, and a failure prints the whole list; serve
        // cleared the firmware path, so the firmware notice shows and PLAY is disabled.
        assertEquals(home.toString(), List.of("Persona 3", "FES", "Select your Persona 3 FES disc image.", "Internal game firmware is unavailable.", "PLAY", "SAVE / LOAD STATES", "SETTINGS", "MOD MANAGER", "REPORT A BUG", "IMPORT ISO", "EXIT", "ⓘ Legal"), home.subList(0, 12));
        assertFalse(Screens.enabled(main, "PLAY"));
        assertFalse(Screens.enabled(main, "SETTINGS"));
        assertTrue(Screens.enabled(main, "IMPORT ISO"));
        assertTrue(Screens.enabled(main, "EXIT"));

        Screens.click(main, "ⓘ Legal");
        assertTrue(Screens.texts(main).contains("LEGAL NOTICES"));
        assertTrue(Screens.texts(main).contains("GNU GPL v3 LICENSE"));
        // Both ways out of the legal page, the back key and the BACK button, have to restore
        // exactly the same home text list.
        Screens.back(main);
        assertEquals(home, Screens.texts(main));
        Screens.click(main, "ⓘ Legal");
        Screens.click(main, "BACK");
        assertEquals(home, Screens.texts(main));
    }

    @Test
    public void entryShowsItsToastAndAsksForTheUpdateCheckOnce() throws Exception {
        // Entry's private static flags are cleared by reflection so that this test sees a first
        // start even if an earlier test already started Main.
        for (String flag : new String[] {"toastShown", "bannerStarted"}) {
            Field field = Entry.class.getDeclaredField(flag);
            field.setAccessible(true);
            field.setBoolean(null, false);
        }
        // The counter is read before the first start, so the assertions measure only what the two
        // starts add: one request from the first and none from the second.
        int checks = io.avm.r7.s.requests;
        start();
        assertEquals("APPSITE.EXAMPLE", ShadowToast.getTextOfLatestToast());
        assertEquals(checks + 1, io.avm.r7.s.requests);
        start();
        // A count of one toast across both starts shows that the second start showed no toast of
        // its own.
        assertEquals(1, ShadowToast.shownToastCount());
        assertEquals(checks + 1, io.avm.r7.s.requests);
    }

    @Test
    public void importedDiscShowsItsRegionAndPlayStartsTheSession() throws Exception {
        firmwareInstalled();
        Main main = start();
        Screens.click(main, "IMPORT ISO");
        // The USA release: its boot file's CRC is 94A82AAA (one little-endian word).
        File usa = new File(folder.getRoot(), "p3.iso");
        // The boot line names SLUS_216.21, which the screen shows as SLUS-21621, with the
        // underscore turned into a dash and the dot dropped.
        IsoImages.write(usa, "BOOT2 = cdrom0:\\SLUS_216.21;1\r\n", "SLUS_216.21;1", new byte[] {(byte) 0xAA, 0x2A, (byte) 0xA8, (byte) 0x94});
        Intent picker = Screens.pick(main, usa);
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.getAction());
        // The picker is asked for any MIME type rather than a disc type.
        assertArrayEquals(new String[] {"*/*"}, picker.getStringArrayExtra(Intent.EXTRA_MIME_TYPES));
        List<String> texts = Screens.texts(main);
        assertTrue(texts.toString(), texts.contains("North America · NTSC\nSLUS-21621 · 94A82AAA"));
        assertTrue(Screens.enabled(main, "PLAY"));
        assertTrue(Screens.enabled(main, "SAVE / LOAD STATES"));
        // Importing a disc does not start the emulator; the run state stays STOPPED until PLAY is
        // pressed.
        assertEquals(EmulatorRunState.STOPPED, EmulatorApplication.eState.getValue());

        Screens.click(main, "PLAY");
        // PLAY opens the boot splash, which hands the path to boot on to the emulator activity.
        Intent splash = null;
        // Every started intent is drained, and the last one aimed at BootSplashActivity is kept;
        // any other started intents are passed over.
        for (Intent started; (started = Shadows.shadowOf(main).getNextStartedActivity()) != null; ) {
            if (started.getComponent() != null && started.getComponent().getClassName().equals(BootSplashActivity.class.getName())) {
                splash = started;
            }
        }
        Intent launch = Screens.throughSplash(splash);
        assertEquals(splash.getStringExtra(GameLaunch.EXTRA_BOOT_PATH), launch.getStringExtra(GameLaunch.EXTRA_BOOT_PATH));
        assertNotNull(launch.getStringExtra(GameLaunch.EXTRA_BOOT_PATH));
        // The controller is kept in session so that reset finishes and destroys this activity.
        session = Robolectric.buildActivity(MainActivity.class, launch).setup();
        Screens.settle();
        assertEquals(EmulatorRunState.RUNNING, EmulatorApplication.eState.getValue());
        assertEquals("SLUS-21621", NativeApp.getGameSerial());
        assertFalse(Screens.texts(session.get()).contains("GAME PAUSED"));
    }

    @Test
    public void refusedLaunchShowsWhyAndStartsNothing() throws Exception {
        firmwareInstalled();
        // Japanese voices chosen, and a patch archive without the USA patch that they build on.
        RuntimeEnvironment.getApplication().getSharedPreferences("persona.voice", 0).edit().putBoolean("japanese", true).commit();
        File archive = new File(RuntimeEnvironment.getApplication().getFilesDir(), "resources/patches.zip");
        archive.getParentFile().mkdirs();
        // A readable archive with a single one-byte README entry: the archive exists and opens,
        // but it has no USA patch inside.
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(archive))) {
            zip.putNextEntry(new ZipEntry("README.txt"));
            zip.write(1);
        }
        Main main = start();
        Screens.click(main, "IMPORT ISO");
        File usa = new File(folder.getRoot(), "p3.iso");
        IsoImages.write(usa, "BOOT2 = cdrom0:\\SLUS_216.21;1\r\n", "SLUS_216.21;1", new byte[] {(byte) 0xAA, 0x2A, (byte) 0xA8, (byte) 0x94});
        Screens.pick(main, usa);
        Screens.click(main, "PLAY");
        assertTrue(Screens.texts(main).toString(), Screens.texts(main).contains("Original USA bundled patch missing"));
        // Each intent that was started is checked, so the test fails if any of them went to the
        // boot splash.
        for (Intent started; (started = Shadows.shadowOf(main).getNextStartedActivity()) != null; ) {
            assertFalse(BootSplashActivity.class.getName().equals(started.getComponent() == null ? null : started.getComponent().getClassName()));
        }
        assertEquals(EmulatorRunState.STOPPED, EmulatorApplication.eState.getValue());
    }

    @Test
    public void fileThatIsNoSupportedDiscLeavesTheDiscUnset() throws Exception {
        firmwareInstalled();
        Main main = start();
        Screens.click(main, "IMPORT ISO");
        // SLUS_999.99 is a PS2 serial that this app does not accept, so the disc stays unset.
        Screens.pick(main, IsoImages.ps2(folder.getRoot(), "other.iso", "SLUS_999.99"));
        List<String> texts = Screens.texts(main);
        assertTrue(texts.toString(), texts.contains("The selected file is not a supported disc image."));
        assertTrue(texts.contains("Select your Persona 3 FES disc image."));
        assertFalse(Screens.enabled(main, "PLAY"));
        assertFalse(Screens.enabled(main, "MOD MANAGER"));
        // A supported disc picked afterwards clears the notice.
        Screens.click(main, "IMPORT ISO");
        Screens.pick(main, IsoImages.ps2(folder.getRoot(), "eu.iso", "SLES_553.54"));
        texts = Screens.texts(main);
        assertFalse(texts.contains("The selected file is not a supported disc image."));
        // SLES_553.54 shows as Europe and PAL, with the default boot CRC that IsoImages writes.
        assertTrue(texts.toString(), texts.contains("Europe · PAL\nSLES-55354 · " + IsoImages.DEFAULT_BOOT_CRC));
    }

    @Test
    public void otherHomeEntriesOpenTheirPagesAndTheDiscIsRemembered() throws Exception {
        Main main = start();
        Screens.click(main, "IMPORT ISO");
        Screens.pick(main, IsoImages.ps2(folder.getRoot(), "p3.iso", "SLUS_216.21"));
        List<String> home = Screens.texts(main);
        // Each pair gives a home button label and a text that its page has to show.
        String[][] pages = {{"SAVE / LOAD STATES", "SLOT 1     EMPTY"}, {"SETTINGS", "Per-game configuration"}, {"MOD MANAGER", "VOICE LANGUAGE"}};
        for (String[] page : pages) {
            Screens.click(main, page[0]);
            assertTrue(page[0] + ": " + Screens.texts(main), Screens.texts(main).contains(page[1]));
            Screens.back(main);
            assertEquals(home, Screens.texts(main));
        }
        Screens.click(main, "ⓘ Legal");
        Screens.click(main, "GNU GPL v3 LICENSE");
        Intent link = Shadows.shadowOf(main).getNextStartedActivity();
        // Intents started earlier are skipped until the first ACTION_VIEW, which is the license
        // link.
        while (link != null && !Intent.ACTION_VIEW.equals(link.getAction())) {
            link = Shadows.shadowOf(main).getNextStartedActivity();
        }
        assertEquals("https://www.gnu.org/licenses/gpl-3.0.en.html", link.getDataString());
        Screens.click(main, "MOD SOURCE");
        assertEquals("https://code.example/emulator", Shadows.shadowOf(main).getNextStartedActivity().getDataString());
        // A later start reads the remembered disc again; one that no longer reads is forgotten.
        Main again = start();
        assertTrue(Screens.texts(again).contains("North America · NTSC\nSLUS-21621 · " + IsoImages.DEFAULT_BOOT_CRC));
        // Deleting the image makes the remembered disc unreadable, and the next start then removes
        // DISC_URI_KEY from the preferences.
        assertTrue(new File(folder.getRoot(), "p3.iso").delete());
        again = start();
        assertTrue(Screens.texts(again).contains("Select your Persona 3 FES disc image."));
        assertNull(AppHelper.preferences().getString(DiscCheckJob.DISC_URI_KEY, null));
    }

    @Test
    public void engineNotReadyShowsItsStatusAndDisablesImport() {
        // nativeReady is a shared static, so the finally block sets it back to TRUE even when an
        // assertion fails.
        EmulatorApplication.nativeReady.setValue(Boolean.FALSE);
        try {
            Main main = start();
            List<String> texts = Screens.texts(main);
            assertTrue(texts.toString(), texts.contains("Starting the PS2 engine…"));
            assertFalse(texts.contains("Internal game firmware is unavailable."));
            assertFalse(Screens.enabled(main, "IMPORT ISO"));
            assertTrue(Screens.enabled(main, "EXIT"));
        } finally {
            EmulatorApplication.nativeReady.setValue(Boolean.TRUE);
        }
    }
}
