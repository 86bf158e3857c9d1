package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static unnamed.PersonaSettingsTest.assertRefused;

import android.content.Context;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import kr.co.iefriends.pcsx2.MainActivity;
import kr.co.iefriends.pcsx2.NativeApp;
import testsupport.Screens;

/** Boot profiles: written at launch, recorded beside a save state and checked before it loads. */
@RunWith(RobolectricTestRunner.class)
public class BootProfileTest {
    private static final String MANAGED = "[Patches]\nEnable = Persona_Mod_Manager_Exact_CRC_Scope_V1\nDisable = Persona_Mod_Manager_Exact_CRC_Scope_V1\nDisable = Controllable Party Members\nDisable = Widescreen 16:9\nEnable = Mode 480p\n";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** The core and the run state outlive a test's application: stop the game for the next test. */
    @After
    public void stopGame() {
        NativeApp.shutdown();
        EmulatorApplication.eState.setValue(EmulatorRunState.STOPPED);
    }

    /**
     * The job: PLAY writes the boot profile from the game's INI; SAVE STATE records it beside the
     * state; the launcher's SAVE / LOAD STATES reads it back, prepares the launch, finds the two
     * equal and starts the game with the state.
     */
    @Test
    public void launchWritesBootProfileThatStateLaunchReadsBack() throws Exception {
        GameScreens app = GameScreens.launcherWithDisc(folder.getRoot(), GameScreens.USA_CRC);
        write(iniOf(RuntimeEnvironment.getApplication()), "[Patches]\nEnable = Widescreen 16:9\n");
        app.click("PLAY");
        BootProfile launched = StateProfileManager.bootProfile;
        assertEquals(new BootProfile("SLUS-21621", "94A82AAA", false, false, Collections.singleton("Widescreen 16:9"), Collections.emptyList(), false), launched);
        Screens.back(app.activity);
        app.click("SAVE STATE");
        app.click("SLOT 1     EMPTY");
        app.awaitText("RESUME GAME");
        assertEquals(launched, StateProfileManager.readStateMetadata(StateProfileManager.getSaveSlotFile(0)));
        app.click("EXIT GAME");
        StateProfileManager.bootProfile = null;

        app.click("SAVE / LOAD STATES");
        app.click(slotOne(app));
        app.click("LOAD STATE");
        app.awaitActivity(MainActivity.class);
        assertEquals(Integer.valueOf(0), ((MainActivity) app.activity).stateSlot);
        assertEquals(launched, StateProfileManager.bootProfile);
    }

    /** The state launch refuses a state recorded for another mod configuration or another region of the game. */
    @Test
    public void stateLaunchRefusesAnotherConfigurationOrRegion() throws Exception {
        GameScreens app = GameScreens.launcherWithDisc(folder.getRoot(), GameScreens.USA_CRC);
        File state = new File(StateProfileManager.getGameDataDir(RuntimeEnvironment.getApplication()), "sstates/SLUS-21621 (94A82AAA).00.p2s");
        write(state, "STANDIN-STATE\nserial=SLUS-21621\ncrc=94A82AAA\nframes=1\n");
        StateProfileManager.writeStateMetadata(state, new BootProfile("SLUS-21621", "94A82AAA", false, false, Collections.singleton("Mode 480p"), Collections.emptyList(), false));
        app.click("SAVE / LOAD STATES");
        app.click(slotOne(app));
        app.click("LOAD STATE");
        assertEquals("Saved profile does not match the prepared game configuration.", app.awaitText("Saved profile"));
        StateProfileManager.writeStateMetadata(state, new BootProfile("SLUS-21621", "9AB7D1C4", false, false, Collections.emptySet(), Collections.emptyList(), false));
        app.click("LOAD STATE");
        assertEquals("State belongs to another game region.", app.awaitText("State belongs"));
        assertFalse(app.activity instanceof MainActivity);
    }

    private static String slotOne(GameScreens app) {
        return app.texts().stream().filter(text -> text.startsWith("SLOT 1 ")).findFirst().orElseThrow(() -> new AssertionError(app.texts()));
    }

    private static File iniOf(Context context) throws Exception {
        File settings = new File(StateProfileManager.getGameDataDir(context), "gamesettings");
        settings.mkdirs();
        return new File(settings, "SLUS-21621_94A82AAA.ini");
    }

    /**
     * The profile is taken from the INI the launch uses (the serial's, else the CRC's): built-in
     * patches enabled and not disabled, the texture flag, and the game's PNACH files with their
     * hashes; only a manager-written USA profile without files may be restored automatically.
     */
    @Test
    public void launchProfileFollowsTheIniAndPatchFiles() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File data = StateProfileManager.getGameDataDir(context);
        File settings = new File(data, "gamesettings");
        settings.mkdirs();
        write(new File(settings, "SLUS-21621_1234ABCD.ini"), "[GS]\nLoadTextureReplacements = TRUE\n[Patches]\nEnable = Widescreen 16:9\nEnable = Mode 480p\nDisable = Mode 480p\nEnable = Other Cheat\n");
        File cheat = new File(data, "cheats/1234ABCD_extra.pnach");
        cheat.getParentFile().mkdirs();
        write(cheat, "patch=1,EE,00100000,word,00000000\n");
        write(new File(data, "cheats/SLES-00000_extra.pnach"), "patch=1,EE,00100000,word,00000000\n");

        assertEquals("disc.iso", StateProfileManager.preparePersonaLaunch(context, "SLUS-21621", "0x1234abcd", "disc.iso"));
        BootProfile profile = StateProfileManager.bootProfile;
        assertEquals("1234ABCD", profile.crc);
        assertTrue(profile.hd);
        assertEquals(Collections.singleton("Widescreen 16:9"), profile.patches);
        assertEquals(Collections.singletonList("cheats/1234ABCD_extra.pnach:" + StateProfileManager.sha256Of(cheat)), profile.patchFiles);
        assertFalse(profile.automaticRestore);

        new File(settings, "SLUS-21621_1234ABCD.ini").delete();
        write(new File(settings, "1234ABCD.ini"), "[GS]\nLoadTextureReplacements = 0\n");
        StateProfileManager.preparePersonaLaunch(context, "SLUS-21621", "1234ABCD", "disc.iso");
        assertFalse("the CRC's INI when the serial has none", StateProfileManager.bootProfile.hd);

        write(new File(settings, "SLUS-21621_94A82AAA.ini"), MANAGED.replace("Disable = Widescreen 16:9\n", ""));
        StateProfileManager.preparePersonaLaunch(context, "SLUS-21621", "94A82AAA", "disc.iso");
        assertFalse("every built-in mod needs its line", StateProfileManager.bootProfile.automaticRestore);
    }

    /**
     * Replay refuses what it cannot recreate (another game, a profile not written by the manager,
     * external files) before it changes anything; without a launch there is no profile; a sidecar
     * naming an unknown patch is refused and a state without one is a legacy state.
     */
    @Test
    public void replayAndChecksRefuseWhatTheyCannotVouchFor() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        BootProfile other = new BootProfile("SLUS-21621", "1234ABCD", false, false, Collections.emptySet(), Collections.emptyList(), true);
        BootProfile unmanaged = new BootProfile("SLUS-21621", "94A82AAA", false, false, Collections.emptySet(), Collections.emptyList(), false);
        BootProfile withFiles = new BootProfile("SLUS-21621", "94A82AAA", false, false, Collections.emptySet(), Collections.singletonList("cheats/x.pnach:00"), true);
        for (BootProfile profile : Arrays.asList(other, unmanaged, withFiles)) {
            assertRefused("Automatic restoration is unavailable for this profile.", () -> {
                StateProfileManager.restoreBootProfile(context, profile);
                return null;
            });
        }
        assertFalse(new File(StateProfileManager.getGameDataDir(context), "gamesettings/SLUS-21621_94A82AAA.ini").exists());

        StateProfileManager.bootProfile = null;
        assertRefused("Boot profile unavailable. Restart through the launcher.", () -> StateProfileManager.requireBootProfile(false));

        File state = folder.newFile("state.p2s");
        write(state, "STANDIN-STATE\n");
        assertNull(StateProfileManager.readStateMetadata(state));
        StateProfileManager.writeStateMetadata(state, unmanaged);
        File sidecar = StateProfileManager.getMetadataFile(state);
        String text = new String(Files.readAllBytes(sidecar.toPath()), StandardCharsets.UTF_8);
        write(sidecar, text.replace("\"patches\": []", "\"patches\": [\"Other Cheat\"]"));
        assertRefused("Unknown built-in state patch.", () -> StateProfileManager.readStateMetadata(state));
    }

    private static void write(File file, String text) throws Exception {
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
    }
}
