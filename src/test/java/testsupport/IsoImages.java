/*
 * Test helper: writes small ISO 9660 disc images (2048-byte sectors) for tests. A PS2 image has
 * SYSTEM.CNF ("BOOT2 = cdrom0:\SLUS_216.21;1" ...) and the boot file that the line names in its
 * root directory; a plain image has one text file and no SYSTEM.CNF.
 */
package testsupport;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public final class IsoImages {
    public static final int SECTOR = 2048;

    /** A 16-byte boot file ("\177ELF" 01 01 01 00, zeros); its CRC (XOR of LE words) is DEFAULT_BOOT_CRC. */
    public static final byte[] DEFAULT_BOOT = {0x7f, 'E', 'L', 'F', 1, 1, 1, 0, 0, 0, 0, 0, 0, 0, 0, 0};
    /** 0x464C457F ^ 0x00010101, worked out by hand. */
    public static final String DEFAULT_BOOT_CRC = "464D447E";

    private IsoImages() {
    }

    /** A PS2 image in folder/name whose BOOT2 names bootName (e.g. "SLUS_216.21"), with DEFAULT_BOOT. */
    public static File ps2(File folder, String name, String bootName) throws IOException {
        File file = new File(folder, name);
        write(file, "BOOT2 = cdrom0:\\" + bootName + ";1\r\nVER = 1.00\r\nVMODE = NTSC\r\n", bootName + ";1", DEFAULT_BOOT);
        return file;
    }

    /** An ISO 9660 image in folder/name without SYSTEM.CNF (no PS2 disc). */
    public static File plain(File folder, String name) throws IOException {
        File file = new File(folder, name);
        write(file, null, "README.TXT;1", "not a game\n".getBytes(StandardCharsets.US_ASCII));
        return file;
    }

    /**
     * Writes an image whose root holds SYSTEM.CNF with systemCnf (none when null) and a file
     * fileName ("NAME.EXT;1") with content.
     */
    public static void write(File file, String systemCnf, String fileName, byte[] content) throws IOException {
        List<String> names = new ArrayList<>();
        List<byte[]> contents = new ArrayList<>();
        if (systemCnf != null) {
            names.add("SYSTEM.CNF;1");
            contents.add(systemCnf.getBytes(StandardCharsets.US_ASCII));
        }
        names.add(fileName);
        contents.add(content);
        int rootSector = 18;
        int firstFileSector = 19;
        int[] sectors = new int[names.size()];
        int next = firstFileSector;
        for (int i = 0; i < names.size(); i++) {
            sectors[i] = next;
            next += Math.max(1, (contents.get(i).length + SECTOR - 1) / SECTOR);
        }
        byte[] image = new byte[next * SECTOR];
        // Primary volume descriptor (sector 16) and set terminator (sector 17).
        int pvd = 16 * SECTOR;
        image[pvd] = 1;
        put(image, pvd + 1, "CD001".getBytes(StandardCharsets.US_ASCII));
        image[pvd + 6] = 1;
        bothEndian32(image, pvd + 80, next);
        bothEndian16(image, pvd + 120, 1);
        bothEndian16(image, pvd + 124, 1);
        bothEndian16(image, pvd + 128, SECTOR);
        record(image, pvd + 156, rootSector, SECTOR, true, new byte[]{0});
        int terminator = 17 * SECTOR;
        image[terminator] = (byte) 255;
        put(image, terminator + 1, "CD001".getBytes(StandardCharsets.US_ASCII));
        image[terminator + 6] = 1;
        // Root directory: ".", "..", then the files.
        int at = rootSector * SECTOR;
        at += record(image, at, rootSector, SECTOR, true, new byte[]{0});
        at += record(image, at, rootSector, SECTOR, true, new byte[]{1});
        for (int i = 0; i < names.size(); i++) {
            at += record(image, at, sectors[i], contents.get(i).length, false, names.get(i).getBytes(StandardCharsets.US_ASCII));
            put(image, sectors[i] * SECTOR, contents.get(i));
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(image);
        }
    }

    private static int record(byte[] image, int at, int sector, int size, boolean directory, byte[] name) {
        int length = 33 + name.length + (name.length % 2 == 0 ? 1 : 0);
        image[at] = (byte) length;
        bothEndian32(image, at + 2, sector);
        bothEndian32(image, at + 10, size);
        image[at + 25] = (byte) (directory ? 2 : 0);
        bothEndian16(image, at + 28, 1);
        image[at + 32] = (byte) name.length;
        put(image, at + 33, name);
        return length;
    }

    private static void put(byte[] image, int at, byte[] bytes) {
        System.arraycopy(bytes, 0, image, at, bytes.length);
    }

    private static void bothEndian32(byte[] image, int at, int value) {
        for (int i = 0; i < 4; i++) {
            image[at + i] = (byte) (value >>> (8 * i));
            image[at + 7 - i] = (byte) (value >>> (8 * i));
        }
    }

    private static void bothEndian16(byte[] image, int at, int value) {
        image[at] = (byte) value;
        image[at + 1] = (byte) (value >>> 8);
        image[at + 2] = (byte) (value >>> 8);
        image[at + 3] = (byte) value;
    }
}
