package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static unnamed.PersonaSettingsTest.assertRefused;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testsupport.Screens;

/** The mod manager's [Patches] rewriting and PNACH import checks. */
@RunWith(RobolectricTestRunner.class)
public class ModManagerTest {
    private static final String INI = "[EmuCore]\nEnableCheats = false\n\n[Patches]\nEnable = Widescreen 16:9\nfoo = 1\nEnable = Persona External PNACH\n\n[GS]\nupscale = 2\n";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * From the launcher: the USA disc gets the built-in mods and the PNACH controls, which wait on
     * the bundled patch database (its fixed digest is read again on each use): without it both
     * sections say so, and the switches (gated as SELECT ALL OFF) and IMPORT PNACH stay disabled.
     * Another disc of the same serial gets the note.
     */
    @Test
    public void modManagerOffersModsOnlyForTheUsaExecutable() throws Exception {
        GameScreens app = GameScreens.launcherWithDisc(folder.newFolder(), GameScreens.USA_CRC);
        app.click("MOD MANAGER");
        List<String> shown = app.texts();
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("BUILT-IN MODS", "SLUS-21621 / 94A82AAA", "Controllable Party Members", "Widescreen 16:9", "Mode 480p", "APPLY MOD SETTINGS", "IMPORT PNACH", "ENABLE EXTERNAL MOD")));
        assertFalse(shown.contains("Built-in mod activation currently supports SLUS-21621 / 94A82AAA only."));
        String unavailable = app.awaitText("Bundled patch database is unavailable.");
        for (int i = 0; i < 40 && Collections.frequency(app.texts(), unavailable) < 2; i++) {
            Screens.settle();
        }
        assertEquals(app.texts().toString(), 2, Collections.frequency(app.texts(), unavailable));
        assertFalse(Screens.enabled(app.activity, "SELECT ALL OFF"));
        assertFalse(Screens.enabled(app.activity, "IMPORT PNACH"));

        GameScreens other = GameScreens.launcherWithDisc(folder.newFolder(), 0x12345678);
        other.click("MOD MANAGER");
        shown = other.texts();
        assertTrue(shown.contains("Built-in mod activation currently supports SLUS-21621 / 94A82AAA only."));
        assertTrue(shown.contains("External PNACH activation currently requires SLUS-21621 / 94A82AAA."));
        assertFalse(shown.contains("APPLY MOD SETTINGS"));
    }

    /**
     * Switching a mod on and off rewrites its Enable/Disable line in [Patches] and only the managed
     * lines there: other keys, the external patch's line and the other sections stay.
     */
    @Test
    public void switchingModRewritesItsLineInPatchesSection() {
        byte[] on = ModManagerUtils.buildModProfileBytes(INI.getBytes(StandardCharsets.UTF_8), set("Mode 480p"), null);
        List<String> lines = lines(on);
        assertTrue(lines.toString(), lines.containsAll(Arrays.asList("Enable = Mode 480p", "Disable = Widescreen 16:9", "Disable = Controllable Party Members",
                "Enable = Persona_Mod_Manager_Exact_CRC_Scope_V1", "Disable = Persona_Mod_Manager_Exact_CRC_Scope_V1", "Disable = Persona FPS V16 (Experimental)",
                "foo = 1", "Enable = Persona External PNACH", "EnableCheats = false", "upscale = 2")));
        assertFalse(lines.contains("Enable = Widescreen 16:9"));
        assertTrue("[Patches] still ends before [GS]", lines.indexOf("Enable = Mode 480p") < lines.indexOf("[GS]") && lines.indexOf("[Patches]") < lines.indexOf("foo = 1"));
        ProfileState state = ModManagerUtils.parseProfileSelection(on);
        assertTrue(state.valid);
        assertEquals(set("Mode 480p"), state.selected);

        byte[] off = ModManagerUtils.buildModProfileBytes(on, set(), null);
        lines = lines(off);
        assertTrue(lines.contains("Disable = Mode 480p"));
        assertEquals(1, Collections.frequency(lines, "Disable = Mode 480p") + Collections.frequency(lines, "Enable = Mode 480p"));
        assertEquals(set(), ModManagerUtils.parseProfileSelection(off).selected);

        byte[] fps = ModManagerUtils.buildModProfileBytes(off, set(), Boolean.TRUE);
        assertTrue(ModManagerUtils.hasFpsV16Enabled(fps));
        assertTrue("no FPS argument keeps the FPS line", ModManagerUtils.hasFpsV16Enabled(ModManagerUtils.buildModProfileBytes(fps, set("Widescreen 16:9"), null)));
    }

    /**
     * The selection read back: a name with both lines is off, unknown names are no mods, and only
     * the manager's marker pair makes a profile its own; a missing section is added, a doubled one
     * and unknown mods are refused.
     */
    @Test
    public void profileSelectionRules() {
        ProfileState state = ModManagerUtils.parseProfileSelection(" [ patches ] \nEnable = Widescreen 16:9\nEnable = Mode 480p\nDisable = Mode 480p\nEnable = Other Cheat\n".getBytes(StandardCharsets.UTF_8));
        assertEquals(set("Widescreen 16:9"), state.selected);
        assertFalse(state.valid);

        byte[] added = ModManagerUtils.buildModProfileBytes("[EmuCore]\nHostFs = false".getBytes(StandardCharsets.UTF_8), set("Widescreen 16:9"), null);
        assertTrue(lines(added).containsAll(Arrays.asList("HostFs = false", "[Patches]", "Enable = Widescreen 16:9")));
        assertTrue(ModManagerUtils.parseProfileSelection(added).valid);

        assertRefused("Duplicate Patches sections; modification blocked.", () -> ModManagerUtils.buildModProfileBytes("[Patches]\n[Patches]\n".getBytes(StandardCharsets.UTF_8), set(), null));
        assertRefused("Unknown mod selection.", () -> ModManagerUtils.buildModProfileBytes(new byte[0], set("Other Cheat"), null));
        assertRefused("Unexpected INI section syntax.", () -> ModManagerUtils.parseProfileSelection("[Patches\nEnable = Mode 480p".getBytes(StandardCharsets.UTF_8)));
    }

    /**
     * An imported PNACH must be the headed section of plain EE writes: a file that is no patch, one
     * with other commands or one without lines is refused; a good one (hex digits in either case)
     * passes to the check of the bundled baseline patch it is combined with.
     */
    @Test
    public void importedPnachIsCheckedBeforeItIsCombined() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File root = folder.newFolder();
        File imported = new File(context.getFilesDir(), "persona-external-usa.pnach");
        assertRefused("No verified external PNACH imported.", () -> ModManagerUtils.buildExternalPnachBytes(context, root));
        write(imported, "This is a text file, not a patch.\n");
        assertRefused("Imported patch profile is invalid.", () -> ModManagerUtils.buildExternalPnachBytes(context, root));
        write(imported, "[Persona External PNACH]\npatch=1,EE,0019d330,word,10000006\npatch=1,EE,e00100c4,extended,0077f210\n");
        assertRefused("Imported PNACH contains unsupported commands.", () -> ModManagerUtils.buildExternalPnachBytes(context, root));
        write(imported, "[Persona External PNACH]\n\n");
        assertRefused("Check failed.", () -> ModManagerUtils.buildExternalPnachBytes(context, root));

        write(imported, "[Persona External PNACH]\npatch=1,EE,0019d330,word,10000006\npatch = 0 , EE , 007cadd4 , byte , 3c\npatch=1,EE,0019D334,word,1000000A\n");
        File bundle = new File(root, "resources/patches.zip");
        bundle.getParentFile().mkdirs();
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(bundle))) {
            zip.putNextEntry(new ZipEntry("SLUS-21621_94A82AAA.pnach"));
            zip.write("gametitle=not the bundled patch\n".getBytes(StandardCharsets.UTF_8));
        }
        assertRefused("Bundled patch checksum mismatch.", () -> ModManagerUtils.buildExternalPnachBytes(context, root));
    }

    private static void write(File file, String text) throws Exception {
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
    }

    private static List<String> lines(byte[] bytes) {
        return Arrays.asList(new String(bytes, StandardCharsets.UTF_8).split("\n"));
    }

    private static Set<String> set(String... names) {
        return new HashSet<>(Arrays.asList(names));
    }
}
