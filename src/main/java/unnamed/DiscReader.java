/*
 * Reads the identity of a PS2 disc image (an ISO 9660 file of 2048-byte sectors) from a content
 * URI: it finds SYSTEM.CNF in the root directory, takes the boot executable that its BOOT2 line
 * names ("cdrom0:\SLUS_216.21;1"), turns that name into the serial ("SLUS-21621") and computes the
 * executable's CRC the way PS2 tools do, as the XOR of all its little-endian 32-bit words.
 */
package unnamed;

import android.content.ContentResolver;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.FileInputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.channels.FileChannel;
import java.nio.charset.StandardCharsets;
import java.util.Locale;

public final class DiscReader {
    public static final int SECTOR_SIZE = 2048;
    /** SYSTEM.CNF is a few lines; a boot executable larger than this is not read. */
    public static final int MAX_CONFIG_BYTES = 65536;
    public static final int MAX_EXECUTABLE_BYTES = 64 * 1024 * 1024;

    public final ContentResolver resolver;
    public final Uri uri;

    public DiscReader(ContentResolver resolver, Uri uri) {
        this.resolver = resolver;
        this.uri = uri;
    }

    public static DiscReader open(ContentResolver resolver, Uri uri) {
        return new DiscReader(resolver, uri);
    }

    /**
     * The disc's serial and boot-executable CRC, or null when the image is no readable ISO 9660
     * image with a SYSTEM.CNF. Errors while reading are thrown.
     */
    public static DiscInfo readInfo(DiscReader reader) throws IOException {
        ParcelFileDescriptor descriptor = reader.resolver.openFileDescriptor(reader.uri, "r");
        if (descriptor == null) {
            return null;
        }
        try (FileInputStream input = new FileInputStream(descriptor.getFileDescriptor())) {
            return readInfo(input.getChannel());
        } finally {
            descriptor.close();
        }
    }

    /** readInfo on an open image: the serial and CRC, or null when it is no PS2 ISO 9660 image. */
    public static DiscInfo readInfo(FileChannel channel) throws IOException {
        byte[] volume = read(channel, 16L * SECTOR_SIZE, SECTOR_SIZE);
        // The primary volume descriptor: type 1, then "CD001".
        if (volume == null || volume[0] != 1 || !"CD001".equals(new String(volume, 1, 5, StandardCharsets.US_ASCII))) {
            return null;
        }
        long rootSector = littleInt(volume, 156 + 2);
        long rootSize = littleInt(volume, 156 + 10);
        long[] config = find(channel, rootSector, rootSize, "SYSTEM.CNF");
        if (config == null || config[1] > MAX_CONFIG_BYTES) {
            return null;
        }
        byte[] configBytes = read(channel, config[0] * SECTOR_SIZE, (int) config[1]);
        if (configBytes == null) {
            return null;
        }
        String bootPath = bootPath(new String(configBytes, StandardCharsets.US_ASCII));
        if (bootPath == null) {
            return null;
        }
        String fileName = bootPath.substring(bootPath.lastIndexOf('\\') + 1);
        int version = fileName.indexOf(';');
        if (version >= 0) {
            fileName = fileName.substring(0, version);
        }
        String serial = serialOf(fileName);
        String crc = null;
        long[] executable = findPath(channel, rootSector, rootSize, bootPath);
        if (executable != null && executable[1] <= MAX_EXECUTABLE_BYTES) {
            byte[] elf = read(channel, executable[0] * SECTOR_SIZE, (int) executable[1]);
            if (elf != null) {
                crc = String.format(Locale.ROOT, "%08X", elfCrc(elf));
            }
        }
        return new DiscInfo(serial, crc);
    }

    /** "SLUS_216.21" gives "SLUS-21621"; a name of another shape gives null. */
    public static String serialOf(String fileName) {
        String upper = fileName.toUpperCase(Locale.ROOT);
        if (!upper.matches("[A-Z]{4}_\\d{3}\\.\\d{2}")) {
            return null;
        }
        return upper.substring(0, 4) + "-" + upper.substring(5, 8) + upper.substring(9, 11);
    }

    /** The XOR of the executable's little-endian 32-bit words. */
    public static int elfCrc(byte[] elf) {
        ByteBuffer buffer = ByteBuffer.wrap(elf).order(ByteOrder.LITTLE_ENDIAN);
        int crc = 0;
        for (int offset = 0; offset + 4 <= elf.length; offset += 4) {
            crc ^= buffer.getInt(offset);
        }
        return crc;
    }

    /** The value of the BOOT2 line without the "cdrom0:" device prefix, e.g. "\SLUS_216.21;1". */
    private static String bootPath(String config) {
        for (String line : config.split("\\r?\\n")) {
            int equals = line.indexOf('=');
            if (equals < 0 || !line.substring(0, equals).trim().equalsIgnoreCase("BOOT2")) {
                continue;
            }
            String value = line.substring(equals + 1).trim();
            int colon = value.indexOf(':');
            if (colon >= 0) {
                value = value.substring(colon + 1);
            }
            return value;
        }
        return null;
    }

    /** Follows a "\DIR\FILE;1" path from the root directory; gives {sector, size} or null. */
    private static long[] findPath(FileChannel channel, long sector, long size, String path) throws IOException {
        String[] parts = path.split("\\\\");
        long[] current = {sector, size};
        for (String part : parts) {
            if (part.isEmpty()) {
                continue;
            }
            int version = part.indexOf(';');
            String name = version >= 0 ? part.substring(0, version) : part;
            current = find(channel, current[0], current[1], name);
            if (current == null) {
                return null;
            }
        }
        return current;
    }

    /** Looks a name up in one directory (ignoring case and ";1"); gives {sector, size} or null. */
    private static long[] find(FileChannel channel, long sector, long size, String name) throws IOException {
        if (size <= 0 || size > 16L * 1024 * 1024) {
            return null;
        }
        byte[] directory = read(channel, sector * SECTOR_SIZE, (int) size);
        if (directory == null) {
            return null;
        }
        int offset = 0;
        while (offset < directory.length) {
            int length = directory[offset] & 0xff;
            if (length == 0) {
                // Records do not cross sectors: go on at the next sector.
                offset = (offset / SECTOR_SIZE + 1) * SECTOR_SIZE;
                continue;
            }
            if (offset + 33 > directory.length) {
                break;
            }
            int nameLength = directory[offset + 32] & 0xff;
            if (offset + 33 + nameLength > directory.length) {
                break;
            }
            String entryName = new String(directory, offset + 33, nameLength, StandardCharsets.US_ASCII);
            int version = entryName.indexOf(';');
            if (version >= 0) {
                entryName = entryName.substring(0, version);
            }
            if (entryName.equalsIgnoreCase(name)) {
                return new long[]{littleInt(directory, offset + 2), littleInt(directory, offset + 10)};
            }
            offset += length;
        }
        return null;
    }

    private static byte[] read(FileChannel channel, long position, int length) throws IOException {
        ByteBuffer buffer = ByteBuffer.allocate(length);
        while (buffer.hasRemaining()) {
            int read = channel.read(buffer, position + buffer.position());
            if (read < 0) {
                return null;
            }
        }
        return buffer.array();
    }

    private static long littleInt(byte[] data, int offset) {
        return (data[offset] & 0xffL) | (data[offset + 1] & 0xffL) << 8 | (data[offset + 2] & 0xffL) << 16 | (data[offset + 3] & 0xffL) << 24;
    }
}
