package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import kr.co.iefriends.pcsx2.MainActivity;
import kr.co.iefriends.pcsx2.NativeApp;
import testsupport.IsoImages;
import testsupport.Screens;

/**
 * PersonaBootPoller: after boot it waits until frames rise, then loads the slot (or the autosave)
 * once; it gives up after 60 tries. The launcher's SAVE / LOAD STATES card starts a game through it.
 */
@RunWith(RobolectricTestRunner.class)
public class PersonaBootPollerTest {
    /** The boot file whose CRC (XOR of its words) is the one the launcher restores profiles for. */
    private static final byte[] BOOT_94A82AAA = {(byte) 0xAA, 0x2A, (byte) 0xA8, (byte) 0x94};

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @After
    public void stopSession() {
        AppHelper.stopEmulation();
    }

    private File disc() throws Exception {
        File disc = new File(folder.getRoot(), "p3fes.iso");
        IsoImages.write(disc, "BOOT2 = cdrom0:\\SLUS_216.21;1\r\nVER = 1.00\r\n", "SLUS_216.21;1", BOOT_94A82AAA);
        return disc;
    }

    /** Lets time pass as a device would: the VM's frames in real time, the main looper's delayed posts in step. */
    private static void run(int steps) throws InterruptedException {
        for (int i = 0; i < steps; i++) {
            Thread.sleep(40);
            ShadowLooper.idleMainLooper(250, TimeUnit.MILLISECONDS);
        }
    }

    private static List<String> bootLog() {
        List<String> lines = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("PersonaState")) {
            if (item.msg.startsWith("PERSONA_BOOT_SLOT_RESULT")) {
                lines.add(item.msg);
            }
        }
        return lines;
    }

    private static Activity follow(Activity from) {
        Intent started = SaveStatesTest.nextStarted(from);
        assertTrue(Screens.texts(from).toString(), started != null);
        started = Screens.throughSplash(started);
        Activity next = Robolectric.buildActivity(MainActivity.class, started).setup().get();
        Screens.settle();
        return next;
    }

    @Test
    public void launcherStartsTheGameAndLoadsTheChosenSlot() throws Exception {
        Screens.servePickedDocuments();
        Screens.settle();
        EmulatorApplication.bios.setValue(folder.newFile("bios.bin").getAbsolutePath());
        Intent start = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity launcher = Robolectric.buildActivity(Class.forName(start.getComponent().getClassName()).asSubclass(Activity.class), start).setup().get();
        Screens.settle();
        Screens.click(launcher, "IMPORT ISO");
        Screens.pick(launcher, disc());
        Screens.click(launcher, "PLAY");
        Activity game = follow(launcher);
        SaveStatesTest.pause((MainActivity) game);
        SaveStatesTest.click(game, "SAVE STATE");
        SaveStatesTest.click(game, "SLOT 3     EMPTY");
        assertTrue(SaveStatesTest.shows(game, "RESUME GAME"));
        File state = StateProfileManager.getSaveSlotFile(2);
        String saved = new String(Files.readAllBytes(state.toPath()), StandardCharsets.UTF_8);
        int savedFrames = Integer.parseInt(saved.substring(saved.indexOf("frames=") + 7, saved.indexOf('\n', saved.indexOf("frames="))));
        SaveStatesTest.click(game, "EXIT GAME");
        assertEquals(EmulatorRunState.STOPPED, EmulatorApplication.eState.getValue());

        // This build lacks the bundled patch database that restores a saved mod profile, so the
        // launcher loads the state as a legacy one (without its metadata), with the current settings.
        assertTrue(StateProfileManager.getMetadataFile(state).delete());
        SaveStatesTest.click(launcher, "SAVE / LOAD STATES");
        assertFalse(SaveStatesTest.enabled(launcher, "SLOT 1     EMPTY"));
        SaveStatesTest.click(launcher, "SLOT 3     LEGACY");
        assertTrue(SaveStatesTest.shows(launcher, "Legacy state: original mod settings are unknown. Load using the currently selected settings only."));
        ShadowLog.clear();
        SaveStatesTest.click(launcher, "LOAD LEGACY STATE");
        assertEquals(Screens.texts(launcher).toString(), 2, ((MainActivity) follow(launcher)).stateSlot.intValue());
        assertEquals(EmulatorRunState.RUNNING, EmulatorApplication.eState.getValue());
        for (int i = 0; i < 40 && bootLog().isEmpty(); i++) {
            run(1);
        }
        assertEquals(List.of("PERSONA_BOOT_SLOT_RESULT slot=2 success=true"), bootLog());
        // The loaded state's frame count replaced the fresh boot's (it rises again from there).
        assertTrue(NativeApp.getPresentedFrameCount() < savedFrames + 200);
    }

    /** Boots the disc in the core as a session does, without a screen. */
    private void boot() throws Exception {
        assertTrue(NativeApp.runVMThread(disc().getAbsolutePath()));
        EmulatorApplication.eState.setValue(EmulatorRunState.RUNNING);
    }

    @Test
    public void waitsForRisingFramesAndGivesUpAfterSixtyTries() throws Exception {
        Handler handler = new Handler(Looper.getMainLooper());
        boot();
        assertTrue(NativeApp.saveStateToSlot(4));
        // Frames that do not rise: it keeps waiting, then gives up after 60 tries without a load.
        NativeApp.pause();
        PersonaBootPoller waiting = new PersonaBootPoller(handler, 4);
        handler.post(waiting);
        run(70);
        assertEquals(60, waiting.attempts);
        assertTrue(bootLog().isEmpty());
        assertTrue(Shadows.shadowOf(Looper.getMainLooper()).isIdle());

        // Rising frames but a slot that can't be loaded: the tries go on from the same count, and
        // the failure is logged once at the end.
        NativeApp.resume();
        PersonaBootPoller failing = new PersonaBootPoller(handler, 7);
        handler.post(failing);
        run(70);
        assertEquals(60, failing.attempts);
        assertEquals(List.of("PERSONA_BOOT_SLOT_RESULT slot=7 success=false"), bootLog());

        // Without a slot it loads the autosave, and logs nothing.
        ShadowLog.clear();
        File slot = new File(NativeApp.getGamePathSlot(0));
        assertTrue(NativeApp.saveStateToSlot(0));
        Files.copy(slot.toPath(), new File(slot.getPath().replace(".00.p2s", ".resume.p2s")).toPath());
        PersonaBootPoller autosave = new PersonaBootPoller(handler, null);
        handler.post(autosave);
        run(10);
        assertTrue(autosave.stableCount >= 3);
        assertTrue(Shadows.shadowOf(Looper.getMainLooper()).isIdle());
        assertTrue(bootLog().isEmpty());
    }

    @Test
    public void doesNothingOnceTheVmStops() throws Exception {
        Handler handler = new Handler(Looper.getMainLooper());
        boot();
        EmulatorApplication.vmStopInProgress = true;
        PersonaBootPoller stopping = new PersonaBootPoller(handler, 0);
        stopping.run();
        EmulatorApplication.vmStopInProgress = false;
        AppHelper.stopEmulation();
        PersonaBootPoller stopped = new PersonaBootPoller(handler, 0);
        stopped.run();
        assertEquals(0, stopping.attempts + stopped.attempts);
        assertEquals(-1, stopping.lastFrameCount);
        assertEquals(-1, stopped.lastFrameCount);
    }
}
