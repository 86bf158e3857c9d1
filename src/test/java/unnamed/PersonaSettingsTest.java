package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSystemClock;

import kr.co.iefriends.pcsx2.NativeApp;
import testsupport.Device;
import testsupport.IsoImages;
import testsupport.Screens;

/** Per-game settings, memory cards and game details, from the launcher with a disc imported. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Device.RenamingOs.class)
public class PersonaSettingsTest {
    private static final int CARD_SIZE = 8650752;

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private Context context;
    private File cards;

    /** The core and the run state outlive a test's application: stop the game for the next test. */
    @After
    public void stopGame() {
        NativeApp.shutdown();
        EmulatorApplication.eState.setValue(EmulatorRunState.STOPPED);
    }

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        cards = PersonaCards.cardsDir(context);
    }

    /** The settings job: a setting changed on the page is stored for the game and shows again when the page is reopened. */
    @Test
    public void changedSettingIsStoredAndShownAgain() throws Exception {
        GameScreens app = GameScreens.launcherWithDisc(folder.getRoot(), GameScreens.USA_CRC);
        assertTrue("the launcher shows the disc: " + app.texts(), app.texts().toString().contains("SLUS-21621 · 94A82AAA"));
        app.click("SETTINGS");
        app.click("GRAPHICS");
        assertTrue(app.texts().contains("Current: 2.0x"));
        app.click("1x");
        assertTrue(app.texts().contains("Settings saved for the next game launch."));
        assertEquals(1.0, GameProfileRepository.gameConfig("SLUS-21621").getDouble("upscaleMultiplier"), 0.0);
        app.click("BACK TO LAUNCHER");
        app.click("SETTINGS");
        app.click("GRAPHICS");
        assertTrue(app.texts().contains("Current: 1.0x"));
    }

    /**
     * The game details job: SETTINGS -> GAME DETAILS shows the imported disc's serial and CRC and
     * the time the game was played; the settings it exports are the game's, and importing that file brings them back.
     */
    @Test
    public void gameDetailsShowTheDiscAndCarryItsSettings() throws Exception {
        GameProfileRepository.saveForGame("SLUS-21621", GameProfileRepository.load("SLUS-21621").with("upscaleMultiplier", 1.0F));
        GameScreens app = GameScreens.launcherWithDisc(folder.getRoot(), GameScreens.USA_CRC);
        app.click("PLAY");
        ShadowSystemClock.advanceBy(Duration.ofSeconds(125));
        Screens.back(app.activity);
        app.click("EXIT GAME");
        app.click("SETTINGS");
        app.click("GAME DETAILS");
        List<String> texts = app.texts();
        assertEquals(texts.toString(), "SLUS-21621", texts.get(texts.indexOf("Serial:") + 1));
        assertEquals("94A82AAA", texts.get(texts.indexOf("CRC:") + 1));
        assertEquals("2m", texts.get(texts.indexOf("Play time:") + 1));

        File exported = folder.newFile("SLUS-21621-settings.json");
        app.click("Export settings");
        app.answerCreateDocument(exported);
        assertEquals(1.0, new JSONObject(new String(Files.readAllBytes(exported.toPath()), StandardCharsets.UTF_8)).getDouble("upscaleMultiplier"), 0.0);
        GameProfileRepository.delete("SLUS-21621");
        app.click("Import settings");
        Screens.pick(app.activity, exported);
        app.click("BACK TO LAUNCHER");
        app.click("SETTINGS");
        app.click("GRAPHICS");
        assertTrue(app.texts().toString(), app.texts().contains("Current: 1.0x"));
    }

    /** A game that runs with the disc's serial (another revision of its boot file): GAME DETAILS shows the running game's CRC. */
    @Test
    public void gameDetailsShowTheRunningGamesCrcForTheDiscsSerial() throws Exception {
        GameScreens app = GameScreens.launcherWithDisc(folder.getRoot(), GameScreens.USA_CRC);
        File revision = new File(folder.getRoot(), "revision.iso");
        IsoImages.write(revision, "BOOT2 = cdrom0:\\SLUS_216.21;1\r\n", "SLUS_216.21;1", new byte[]{1, 2, 3, 4});
        assertTrue(NativeApp.runVMThread(revision.getPath()));
        app.click("SETTINGS");
        app.click("GAME DETAILS");
        List<String> texts = app.texts();
        assertEquals(texts.toString(), "04030201", texts.get(texts.indexOf("CRC:") + 1));
    }

    /**
     * Paused: the page shows the running game's settings; a setting that can change live applies
     * and is stored for that game, one that needs a restart is refused and stored nowhere.
     */
    @Test
    public void pausedSettingIsStoredForTheRunningGame() throws Exception {
        GameProfileRepository.saveForGame("SLUS-21621", GameProfileRepository.load("SLUS-21621").with("renderer", "opengl"));
        GameScreens app = GameScreens.launcherWithDisc(folder.getRoot(), GameScreens.USA_CRC);
        app.click("PLAY");
        Screens.back(app.activity);
        app.click("SETTINGS");
        app.click("GRAPHICS");
        assertTrue(app.texts().toString(), app.texts().contains("Current renderer: opengl"));
        app.click("1x");
        assertTrue(app.texts().contains("Game settings updated."));
        assertEquals(1.0, GameProfileRepository.gameConfig("SLUS-21621").getDouble("upscaleMultiplier"), 0.0);
        assertEquals(null, AppHelper.prefs().getString(GameProfileRepository.GLOBAL_KEY, null));
        app.click("Vulkan");
        assertTrue(app.texts().contains("This setting requires exiting to the launcher and restarting."));
        assertEquals("opengl", GameProfileRepository.gameConfig("SLUS-21621").getString("renderer"));
    }

    /**
     * The memory-card job: slot 1 is backed up, the backup exported (and checked), the card then
     * changed by play, and the exported file imported back into slot 1 after confirmation; the card
     * it replaced is kept as a new backup.
     */
    @Test
    public void backupIsExportedAndRestored() throws Exception {
        byte[] original = formattedCard(1);
        File card = writeCard("Mcd001.ps2", original);
        GameScreens app = GameScreens.launcherWithDisc(folder.getRoot(), GameScreens.USA_CRC);
        app.click("SETTINGS");
        app.click("MEMORY CARDS");
        assertTrue(app.texts().contains("No Persona backup files yet."));
        app.click("BACK UP SLOT 1");
        app.awaitText("Slot 1 backed up: ");
        File backup = (File) PersonaSettingsUiKt.listBackupFiles(context).get(0);
        assertTrue(app.texts().contains("Slot 1 backed up: " + backup.getName()));
        assertArrayEquals(original, Files.readAllBytes(backup.toPath()));

        File exported = folder.newFile("exported.ps2");
        app.click("EXPORT THIS BACKUP");
        app.answerCreateDocument(exported);
        assertEquals("Exported " + backup.getName() + " (SHA-256 verified).", app.awaitText("Exported "));
        assertArrayEquals(original, Files.readAllBytes(exported.toPath()));

        byte[] played = formattedCard(2);
        Files.write(card.toPath(), played);
        app.click("IMPORT MEMORY CARD");
        Screens.pick(app.activity, exported);
        assertEquals("exported.ps2 is a valid memory card. Confirm to restore it into slot 1.", app.awaitText("exported.ps2 is"));
        assertArrayEquals("nothing is written before confirmation", played, Files.readAllBytes(card.toPath()));
        app.click("CONFIRM RESTORE SLOT 1");
        assertArrayEquals(original, Files.readAllBytes(card.toPath()));
        String restored = app.texts().stream().filter(t -> t.startsWith("Slot 1 restored. Previous card backed up: ")).findFirst().orElse(null);
        assertTrue(app.texts().toString(), restored != null);
        File previous = new File(PersonaSettingsUiKt.getBackupDirectory(context), restored.substring(restored.lastIndexOf(' ') + 1));
        assertArrayEquals(played, Files.readAllBytes(previous.toPath()));
    }

    /** A damaged backup (cut short, or neither formatted nor blank) is refused by its check and nothing waits for confirmation. */
    @Test
    public void damagedBackupIsRefused() throws Exception {
        byte[] original = formattedCard(1);
        File card = writeCard("Mcd001.ps2", original);
        File backups = PersonaSettingsUiKt.getBackupDirectory(context);
        backups.mkdirs();
        byte[] cut = Arrays.copyOf(original, CARD_SIZE - 1);
        Files.write(new File(backups, "slot1-1-cut.ps2").toPath(), cut);
        byte[] overwritten = formattedCard(1);
        overwritten[0] = 'X';
        Files.write(new File(backups, "slot1-2-overwritten.ps2").toPath(), overwritten);
        GameScreens app = GameScreens.launcherWithDisc(folder.getRoot(), GameScreens.USA_CRC);
        app.click("SETTINGS");
        app.click("MEMORY CARDS");

        app.click("RESTORE: slot1-1-cut.ps2");
        assertEquals("Memory card refused: Memory card is smaller than the supported format.", app.awaitText("Memory card refused: "));
        assertFalse(app.texts().contains("CONFIRM RESTORE SLOT 1"));
        app.click("RESTORE: slot1-2-overwritten.ps2");
        assertEquals("Memory card refused: Invalid PS2 card: expected a formatted or blank raw 8 MiB card.", app.awaitText("Memory card refused: Invalid"));
        assertFalse(app.texts().contains("CONFIRM RESTORE SLOT 1"));
        assertArrayEquals(original, Files.readAllBytes(card.toPath()));
    }

    /** The card image check: formatted and blank (all 0xFF) raw 8 MiB cards pass, a larger file does not. */
    @Test
    public void cardImageCheckAcceptsFormattedAndBlankCardsOfExactSize() throws Exception {
        byte[] formatted = formattedCard(3);
        assertArrayEquals(formatted, PersonaSettingsUiKt.readMemoryCardImage(new ByteArrayInputStream(formatted)));
        byte[] blank = new byte[CARD_SIZE];
        Arrays.fill(blank, (byte) 0xFF);
        assertArrayEquals(blank, PersonaSettingsUiKt.readMemoryCardImage(new ByteArrayInputStream(blank)));
        assertRefused("Only raw 8 MiB PS2 memory cards are supported.", () -> PersonaSettingsUiKt.readMemoryCardImage(new ByteArrayInputStream(Arrays.copyOf(formatted, CARD_SIZE + 1))));
    }

    /**
     * Restore into an empty slot imports the card (no backup); a slot other than 1 or 2, a name
     * that leaves the card folder and a card that is no .ps2 file are refused, for backup too.
     */
    @Test
    public void restoreAndBackupKeepToTheirSlotsAndCardFolder() throws Exception {
        byte[] image = formattedCard(4);
        assertEquals("Slot 2 imported successfully.", PersonaSettingsUiKt.restoreMemoryCard(context, "Mcd002.ps2", 2, image));
        assertArrayEquals(image, Files.readAllBytes(new File(cards, "Mcd002.ps2").toPath()));
        assertTrue(PersonaSettingsUiKt.listBackupFiles(context).isEmpty());

        assertRefused("Failed requirement.", () -> PersonaSettingsUiKt.restoreMemoryCard(context, "Mcd001.ps2", 3, image));
        assertRefused("Invalid memory card destination.", () -> PersonaSettingsUiKt.restoreMemoryCard(context, "../Mcd001.ps2", 1, image));
        assertRefused("Only file-based .ps2 memory cards are supported.", () -> PersonaSettingsUiKt.backupMemoryCard(1, context, "../Mcd002.ps2"));
        assertRefused("Only file-based .ps2 memory cards are supported.", () -> PersonaSettingsUiKt.backupMemoryCard(1, context, "Mcd002.bin"));
        assertRefused("Memory-card file is unavailable.", () -> PersonaSettingsUiKt.backupMemoryCard(1, context, "Mcd009.ps2"));
        assertFalse(new File(cards.getParentFile(), "Mcd001.ps2").exists());
    }

    private File writeCard(String name, byte[] bytes) throws Exception {
        cards.mkdirs();
        File card = new File(cards, name);
        Files.write(card.toPath(), bytes);
        return card;
    }

    /** A formatted raw card image whose data differs by mark. */
    private static byte[] formattedCard(int mark) {
        byte[] card = new byte[CARD_SIZE];
        byte[] header = "Sony PS2 Memory Card Format 1.2.0.0".getBytes(StandardCharsets.UTF_8);
        System.arraycopy(header, 0, card, 0, header.length);
        card[CARD_SIZE / 2] = (byte) mark;
        return card;
    }

    interface Call {
        Object run() throws Exception;
    }

    static void assertRefused(String message, Call call) {
        try {
            call.run();
            fail("refused: " + message);
        } catch (Exception e) {
            assertEquals(message, e.getMessage());
        }
    }
}
