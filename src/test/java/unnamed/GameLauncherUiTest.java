package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testsupport.IsoImages;
import testsupport.Screens;

/** The launcher's disc rules: GameLauncherUi.resolveDiscImage and discIdToRegion. */
@RunWith(RobolectricTestRunner.class)
public class GameLauncherUiTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private DiscImage resolve(File file) {
        return GameLauncherUi.resolveDiscImage(RuntimeEnvironment.getApplication(), Screens.documentUri(file));
    }

    @Test
    public void supportedDiscGetsItsRegionSerialAndCrc() throws Exception {
        Screens.servePickedDocuments();
        DiscImage disc = resolve(IsoImages.ps2(folder.getRoot(), "Game.ISO", "SLPM_666.90"));
        assertEquals("SLPM-66690", disc.game.serial);
        assertEquals("Japan · NTSC", disc.region);
        assertEquals(IsoImages.DEFAULT_BOOT_CRC, disc.detail);
        assertEquals("Persona 3 FES", disc.game.title);
        assertEquals("Korea · NTSC", GameLauncherUi.discIdToRegion.get("SCKA-20126"));
    }

    @Test
    public void everythingElseIsNoDisc() throws Exception {
        Screens.servePickedDocuments();
        Context context = RuntimeEnvironment.getApplication();
        File supported = IsoImages.ps2(folder.getRoot(), "p3.iso", "SLUS_216.21");
        // Only content URIs are read.
        assertNull(GameLauncherUi.resolveDiscImage(context, Uri.fromFile(supported)));
        // The name must end in .iso.
        File renamed = new File(folder.getRoot(), "p3.bin");
        Files.copy(supported.toPath(), renamed.toPath());
        assertNull(resolve(renamed));
        // An empty file, an ISO without SYSTEM.CNF, a serial outside the table, no readable boot file.
        assertNull(resolve(folder.newFile("empty.iso")));
        assertNull(resolve(IsoImages.plain(folder.getRoot(), "data.iso")));
        assertNull(resolve(IsoImages.ps2(folder.getRoot(), "other.iso", "SLUS_200.01")));
        File noBoot = new File(folder.getRoot(), "noboot.iso");
        IsoImages.write(noBoot, "BOOT2 = cdrom0:\\SLUS_216.21;1\r\n", "OTHER.ELF;1", new byte[16]);
        assertNull(resolve(noBoot));
        // A text file named .iso is read and refused without an error.
        File text = new File(folder.getRoot(), "text.iso");
        Files.write(text.toPath(), "hello".getBytes(StandardCharsets.US_ASCII));
        assertNull(resolve(text));
        // A document that can't be opened gives null as well.
        assertNull(resolve(new File(folder.getRoot(), "missing.iso")));
    }
}
