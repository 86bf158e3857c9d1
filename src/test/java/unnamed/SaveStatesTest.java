package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Activity;
import android.content.Intent;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import kr.co.iefriends.pcsx2.MainActivity;
import kr.co.iefriends.pcsx2.NativeApp;
import testsupport.IsoImages;
import testsupport.Screens;

/**
 * The emulator session with its pause menu and save / load state slots, driven from the launcher
 * as a player does: import a disc, PLAY, back opens the pause menu, SAVE STATE / LOAD STATE.
 */
@RunWith(RobolectricTestRunner.class)
public class SaveStatesTest {
    private static final String SLOT_1_EMPTY = "SLOT 1     EMPTY";
    private static final String SLOT_1_OCCUPIED = "SLOT 1     OCCUPIED";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private ActivityController<MainActivity> controller;

    @After
    public void stopSession() {
        AppHelper.stopEmulation();
    }

    /** Starts the launcher behind the firmware check, imports a test disc, presses PLAY and follows to the emulator. */
    private MainActivity launch() throws Exception {
        Screens.servePickedDocuments();
        Screens.settle();
        File firmware = folder.newFile("bios.bin");
        EmulatorApplication.bios.setValue(firmware.getAbsolutePath());
        File disc = IsoImages.ps2(folder.getRoot(), "p3.iso", "SLUS_216.21");
        Intent start = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity launcher = Robolectric.buildActivity(Class.forName(start.getComponent().getClassName()).asSubclass(Activity.class), start).setup().get();
        Screens.settle();
        click(launcher, "IMPORT ISO");
        Screens.pick(launcher, disc);
        assertEquals(EmulatorRunState.STOPPED, EmulatorApplication.eState.getValue());
        click(launcher, "PLAY");
        Intent started = Screens.throughSplash(nextStarted(launcher));
        controller = Robolectric.buildActivity(MainActivity.class, started).setup();
        MainActivity game = controller.get();
        Screens.settle();
        return game;
    }

    /** The next activity of the app that from started (other intents skipped), given a moment to start it. */
    static Intent nextStarted(Activity from) {
        for (int i = 0; i < 20; i++) {
            Intent started;
            while ((started = Shadows.shadowOf(from).getNextStartedActivity()) != null) {
                if (started.getComponent() != null) {
                    return started;
                }
            }
            Screens.settle();
        }
        return null;
    }

    static void pause(MainActivity game) {
        for (int i = 0; i < 20 && EmulatorApplication.eState.getValue() != EmulatorRunState.RUNNING; i++) {
            Screens.settle();
        }
        Screens.settle();
        Screens.back(game);
        assertEquals(EmulatorRunState.PAUSED, EmulatorApplication.eState.getValue());
        assertTrue(shows(game, "GAME PAUSED"));
    }

    /** Whether the screen shows text, given a moment to settle (a loaded machine recomposes later). */
    static boolean shows(Activity activity, String text) {
        for (int i = 0; i < 20 && !Screens.texts(activity).contains(text); i++) {
            Screens.settle();
        }
        return Screens.texts(activity).contains(text);
    }

    /** Clicks the view that shows label once it shows. */
    static void click(Activity activity, String label) {
        shows(activity, label);
        Screens.click(activity, label);
    }

    static boolean enabled(Activity activity, String label) {
        shows(activity, label);
        return Screens.enabled(activity, label);
    }

    /** Whether text has left the screen, given a moment to settle. */
    static boolean gone(Activity activity, String text) {
        for (int i = 0; i < 20 && Screens.texts(activity).contains(text); i++) {
            Screens.settle();
        }
        return !Screens.texts(activity).contains(text);
    }

    /** The frame count that the core recorded in a state file. */
    private static int framesIn(File state) throws Exception {
        String text = new String(Files.readAllBytes(state.toPath()), StandardCharsets.ISO_8859_1);
        int at = text.indexOf("frames=") + 7;
        return Integer.parseInt(text.substring(at, text.indexOf('\n', at)));
    }

    private static void waitForFrames() throws InterruptedException {
        int before = NativeApp.getPresentedFrameCount();
        for (int i = 0; i < 100 && NativeApp.getPresentedFrameCount() < before + 5; i++) {
            Thread.sleep(10);
        }
    }

    @Test
    public void playPauseSaveOverwriteLoadAndExit() throws Exception {
        MainActivity game = launch();
        assertEquals(EmulatorRunState.RUNNING, EmulatorApplication.eState.getValue());
        waitForFrames();

        pause(game);
        assertTrue(enabled(game, "RESUME GAME"));
        assertTrue(enabled(game, "SAVE STATE"));
        click(game, "SAVE STATE");
        assertTrue(shows(game, "SLOT 10     EMPTY"));
        List<String> texts = Screens.texts(game);
        for (int slot = 1; slot <= 10; slot++) {
            assertTrue(texts.toString(), texts.contains("SLOT " + slot + "     EMPTY"));
        }
        // The state goes where the core names slot 0 of the running disc, with its metadata beside it.
        File state = StateProfileManager.getSaveSlotFile(0);
        assertEquals(new File(game.getFilesDir(), "sstates/SLUS-21621 (" + IsoImages.DEFAULT_BOOT_CRC + ").00.p2s").getCanonicalFile(), state);
        click(game, SLOT_1_EMPTY);
        assertTrue(shows(game, "RESUME GAME"));
        assertTrue(state.isFile());
        assertTrue(StateProfileManager.getMetadataFile(state).isFile());
        int savedFrames = framesIn(state);

        // Saving over an occupied slot asks first; CANCEL keeps the state, CONFIRM OVERWRITE replaces it.
        click(game, "RESUME GAME");
        assertEquals(EmulatorRunState.RUNNING, EmulatorApplication.eState.getValue());
        waitForFrames();
        pause(game);
        click(game, "SAVE STATE");
        click(game, SLOT_1_OCCUPIED);
        assertTrue(shows(game, "Replace existing state in Slot 1?"));
        assertEquals(savedFrames, framesIn(state));
        click(game, "CANCEL");
        assertTrue(shows(game, SLOT_1_OCCUPIED));
        assertEquals(savedFrames, framesIn(state));
        // Back closes the question first and leaves the slots open.
        click(game, SLOT_1_OCCUPIED);
        assertTrue(shows(game, "Replace existing state in Slot 1?"));
        Screens.back(game);
        assertTrue(gone(game, "Replace existing state in Slot 1?"));
        assertTrue(shows(game, SLOT_1_OCCUPIED));
        click(game, SLOT_1_OCCUPIED);
        click(game, "CONFIRM OVERWRITE");
        assertTrue(shows(game, "RESUME GAME"));
        int overwrittenFrames = framesIn(state);
        assertTrue(overwrittenFrames > savedFrames);

        // Load: an empty slot shows as empty and can't be picked; the occupied one is read back.
        click(game, "RESUME GAME");
        waitForFrames();
        pause(game);
        assertNotEquals(overwrittenFrames, NativeApp.getPresentedFrameCount());
        click(game, "LOAD STATE");
        assertFalse(enabled(game, "SLOT 2     EMPTY"));
        assertTrue(enabled(game, SLOT_1_OCCUPIED));
        click(game, SLOT_1_OCCUPIED);
        assertTrue(shows(game, "RESUME GAME"));
        assertEquals(overwrittenFrames, NativeApp.getPresentedFrameCount());

        click(game, "EXIT GAME");
        assertEquals(EmulatorRunState.STOPPED, EmulatorApplication.eState.getValue());
        assertFalse(NativeApp.hasActiveVM());
        assertTrue(game.isFinishing());
    }

    @Test
    public void pauseMenuPagesAndBack() throws Exception {
        MainActivity game = launch();
        assertTrue(gone(game, "GAME PAUSED"));
        pause(game);
        // Back closes an open page first; on the main page it resumes the game.
        click(game, "CONTROLS");
        assertTrue(shows(game, "EDIT TOUCH LAYOUT"));
        Screens.back(game);
        assertTrue(shows(game, "GAME PAUSED"));
        click(game, "SAVE STATE");
        assertTrue(shows(game, "SLOT 1     EMPTY"));
        Screens.back(game);
        assertTrue(gone(game, "SLOT 1     EMPTY"));
        assertEquals(EmulatorRunState.PAUSED, EmulatorApplication.eState.getValue());
        String[][] pages = {{"SETTINGS", "GRAPHICS"}, {"MEMORY CARDS", "Memory card slot 1: Mcd001.ps2"}, {"MODS", "HD Overhaul: Disabled"}};
        for (String[] page : pages) {
            click(game, page[0]);
            assertTrue(page[0], shows(game, page[1]));
            assertTrue(gone(game, "RESUME GAME"));
            click(game, "BACK TO PAUSE MENU");
            assertTrue(shows(game, "RESUME GAME"));
        }
        Screens.back(game);
        assertEquals(EmulatorRunState.RUNNING, EmulatorApplication.eState.getValue());
        assertTrue(gone(game, "GAME PAUSED"));
        // Leaving the app pauses a running game, with no pad input left held, and coming back resumes it.
        game.sendKeyAction(android.view.KeyEvent.ACTION_DOWN, 110, 0);
        assertEquals(255, NativeApp.getPadButtonForPort(0, 110));
        controller.pause();
        assertEquals(EmulatorRunState.PAUSED, EmulatorApplication.eState.getValue());
        assertTrue(NativeApp.isPaused());
        assertEquals(0, NativeApp.getPadButtonForPort(0, 110));
        controller.resume();
        Screens.settle();
        assertEquals(EmulatorRunState.RUNNING, EmulatorApplication.eState.getValue());
        assertFalse(NativeApp.isPaused());
    }

    @Test
    public void legacyChangedAndDamagedStatesAndAFailedSave() throws Exception {
        MainActivity game = launch();
        pause(game);
        click(game, "SAVE STATE");
        click(game, "SLOT 2     EMPTY");
        assertTrue(shows(game, "RESUME GAME"));
        File state = StateProfileManager.getSaveSlotFile(1);
        File metadata = StateProfileManager.getMetadataFile(state);
        String savedMetadata = new String(Files.readAllBytes(metadata.toPath()), StandardCharsets.UTF_8);
        int savedFrames = framesIn(state);
        click(game, "RESUME GAME");
        waitForFrames();
        pause(game);

        // A state without metadata warns first and loads only through LOAD LEGACY STATE.
        metadata.delete();
        click(game, "LOAD STATE");
        click(game, "SLOT 2     OCCUPIED");
        assertTrue(shows(game, "This older state has no recorded mod profile. It may be incompatible with the current game settings."));
        assertNotEquals(savedFrames, NativeApp.getPresentedFrameCount());
        click(game, "CANCEL");
        assertTrue(shows(game, "SLOT 2     OCCUPIED"));
        click(game, "SLOT 2     OCCUPIED");
        click(game, "LOAD LEGACY STATE");
        assertTrue(shows(game, "RESUME GAME"));
        assertEquals(savedFrames, NativeApp.getPresentedFrameCount());

        // Metadata of another mod configuration refuses the load and says why.
        Files.write(metadata.toPath(), savedMetadata.replace("\"japanese\": false", "\"japanese\": true").getBytes(StandardCharsets.UTF_8));
        click(game, "LOAD STATE");
        click(game, "SLOT 2     OCCUPIED");
        assertTrue(shows(game, "This state uses a different mod configuration. Exit to the launcher and use SAVE / LOAD STATES to restore its compatible profile."));
        assertTrue(shows(game, "LOAD STATE"));

        // A state file changed after its metadata was written fails the checksum.
        Files.write(metadata.toPath(), savedMetadata.getBytes(StandardCharsets.UTF_8));
        byte[] bytes = Files.readAllBytes(state.toPath());
        bytes[bytes.length - 2] ^= 1;
        Files.write(state.toPath(), bytes);
        int current = NativeApp.getPresentedFrameCount();
        click(game, "SLOT 2     OCCUPIED");
        assertTrue(shows(game, "State metadata checksum mismatch. Use a verified backup."));
        assertEquals(current, NativeApp.getPresentedFrameCount());
        // One of another size is refused before its hash is taken.
        Files.write(state.toPath(), "STANDIN-STATE\n".getBytes(StandardCharsets.UTF_8));
        click(game, "SLOT 2     OCCUPIED");
        assertTrue(shows(game, "Check failed."));
        click(game, "BACK TO GAME");

        // A save the core can't write keeps the menu open with the failure, and the slot stays empty.
        File blocked = StateProfileManager.getSaveSlotFile(2);
        assertTrue(blocked.mkdirs());
        click(game, "SAVE STATE");
        click(game, "SLOT 3     EMPTY");
        assertTrue(shows(game, "Could not save to Slot 3."));
        assertTrue(shows(game, "SLOT 3     EMPTY"));
    }

    @Test
    public void slotFilesAndTheirGuards() throws Exception {
        // Without a VM there is no slot path, and neither save nor load runs outside a pause.
        expectFailure(() -> StateProfileManager.getSaveSlotFile(0), "Save slot path unavailable.");
        MainActivity game = launch();
        expectFailure(() -> StateProfileManager.getSaveSlotFile(-1), "Check failed.");
        expectFailure(() -> StateProfileManager.getSaveSlotFile(10), "Check failed.");
        File last = StateProfileManager.getSaveSlotFile(9);
        assertTrue(last.getName(), last.getName().endsWith(".09.p2s"));
        assertEquals(last.getName() + ".persona.json", StateProfileManager.getMetadataFile(last).getName());
        expectFailure(() -> StateProfileManager.saveGameState(0), "Check failed.");
        expectFailure(() -> StateProfileManager.loadSaveState(0, true), "Check failed.");
        assertFalse(StateProfileManager.getSaveSlotFile(0).exists());
        pause(game);
        // A paused load of an empty slot without confirmation asks about a legacy state.
        expectFailure(() -> StateProfileManager.loadSaveState(0, false), "Legacy save state requires confirmation.");
        assertFalse(StateProfileManager.loadSaveState(0, true));
    }

    private interface Call {
        Object run() throws Exception;
    }

    private static void expectFailure(Call call, String message) {
        try {
            call.run();
        } catch (Exception e) {
            assertEquals(message, e.getMessage());
            return;
        }
        fail("expected: " + message);
    }
}
