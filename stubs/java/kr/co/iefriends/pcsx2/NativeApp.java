/*
 * Stand-in for the emulator core's JNI bridge (the native library is not part of this build).
 * It keeps what the app can observe of a core: a VM run state that runVMThread, pause, resume and
 * shutdown drive; a presented-frame counter that a VM thread raises about 60 times a second while
 * the VM runs; save states written to and read from the slot files that getGamePathSlot names
 * (<data root>/sstates/<SERIAL> (<CRC>).<slot>.p2s, the resume state as .resume.p2s); the serial
 * and the boot executable's CRC read from the ISO 9660 image it boots; the pad input it is sent;
 * firmware images described from their ROMVER entry; and a performance snapshot as JSON.
 */
package kr.co.iefriends.pcsx2;

import android.content.Context;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import com.selritix.BiosInfo;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public final class NativeApp {
    /** The stand-in is always present, so the app's "no core" paths are not taken. */
    public static boolean hasNoNativeBinary = false;

    private static final int VM_STOPPED = 0;
    private static final int VM_RUNNING = 1;
    private static final int VM_PAUSED = 2;

    private static final Object lock = new Object();
    private static volatile int vmState = VM_STOPPED;
    private static final AtomicInteger presentedFrames = new AtomicInteger();
    private static Thread vmThread;
    private static boolean initialized;
    private static Context appContext;
    private static String dataRoot;
    private static String bootPath;
    private static String serial;
    private static String crc;
    private static String title;
    private static long startedAtNanos;
    private static final Map<String, Integer> padValues = new HashMap<>();
    private static final Map<String, String> elfDiscOverrides = new HashMap<>();

    private NativeApp() {
    }

    /**
     * Sets the core up once per application (a test's new application is a new process): its data
     * root is the app's files folder (HostFS is its hostfs folder).
     */
    public static void initializeOnce(Context context) {
        synchronized (lock) {
            if (initialized && appContext == context.getApplicationContext()) {
                return;
            }
            appContext = context.getApplicationContext();
            dataRoot = context.getFilesDir().getAbsolutePath();
            new File(dataRoot, "hostfs").mkdirs();
            new File(dataRoot, "sstates").mkdirs();
            initialized = true;
        }
    }

    public static boolean isInitialized() {
        return initialized;
    }

    /** Null: the machine running the stand-in has every CPU feature the core needs. */
    public static String missingCpuFeature() {
        return null;
    }

    public static String getBuildVersion() {
        return "stand-in core 1.0";
    }

    // ---- the VM ----

    /**
     * Boots the disc image at path (a file path or a content URI): reads its serial and CRC and
     * starts the VM thread. False when the image can't be read.
     */
    public static boolean runVMThread(String path) {
        DiscIdentity identity = readDiscIdentity(path);
        if (identity == null) {
            return false;
        }
        synchronized (lock) {
            stopThreadLocked();
            bootPath = path;
            serial = identity.serial;
            crc = identity.crc;
            title = identity.serial;
            presentedFrames.set(0);
            startedAtNanos = System.nanoTime();
            vmState = VM_RUNNING;
            Thread thread = new Thread(NativeApp::runFrames, "stand-in-vm");
            thread.setDaemon(true);
            vmThread = thread;
            thread.start();
        }
        return true;
    }

    private static void runFrames() {
        while (true) {
            int state = vmState;
            if (state == VM_STOPPED || Thread.currentThread() != vmThread) {
                return;
            }
            if (state == VM_RUNNING) {
                presentedFrames.incrementAndGet();
            }
            try {
                Thread.sleep(16L);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    public static void pause() {
        if (vmState == VM_RUNNING) {
            vmState = VM_PAUSED;
        }
    }

    public static void resume() {
        if (vmState == VM_PAUSED) {
            vmState = VM_RUNNING;
        }
    }

    public static void shutdown() {
        synchronized (lock) {
            stopThreadLocked();
            bootPath = null;
            serial = null;
            crc = null;
            title = null;
        }
    }

    private static void stopThreadLocked() {
        vmState = VM_STOPPED;
        Thread thread = vmThread;
        vmThread = null;
        if (thread != null) {
            thread.interrupt();
        }
    }

    public static boolean hasActiveVM() {
        return vmState != VM_STOPPED;
    }

    public static boolean isPaused() {
        return vmState == VM_PAUSED;
    }

    public static int getPresentedFrameCount() {
        return presentedFrames.get();
    }

    public static String getBootPath() {
        return bootPath;
    }

    // ---- identity of the running disc ----

    /** The running executable's CRC as 8 upper-case hex digits, or null without a VM. */
    public static String getGameCRC() {
        return hasActiveVM() ? crc : null;
    }

    public static String getGameSerial() {
        return hasActiveVM() ? serial : null;
    }

    public static String getPauseGameTitle() {
        return hasActiveVM() ? title : null;
    }

    /** "SERIAL (CRC)" of the running disc, or null without a VM. */
    public static String getPauseGameSerial() {
        return hasActiveVM() && serial != null ? serial + " (" + crc + ")" : null;
    }

    // ---- save states ----

    /** The file of a save slot of the running game (0 to 9), or null without a VM. */
    public static String getGamePathSlot(int slot) {
        if (!hasActiveVM() || dataRoot == null || serial == null) {
            return null;
        }
        return new File(new File(dataRoot, "sstates"), serial + " (" + crc + ")." + String.format(Locale.ROOT, "%02d", slot) + ".p2s").getAbsolutePath();
    }

    private static File resumeFile() {
        return new File(new File(dataRoot, "sstates"), serial + " (" + crc + ").resume.p2s");
    }

    public static boolean saveStateToSlot(int slot) {
        String path = getGamePathSlot(slot);
        return path != null && writeState(new File(path));
    }

    public static boolean loadStateFromSlot(int slot) {
        String path = getGamePathSlot(slot);
        return path != null && readState(new File(path));
    }

    public static boolean loadAutosaveState() {
        return hasActiveVM() && serial != null && readState(resumeFile());
    }

    private static byte[] snapshot() {
        String text = "STANDIN-STATE\nserial=" + serial + "\ncrc=" + crc + "\nframes=" + presentedFrames.get() + "\n";
        return text.getBytes(StandardCharsets.UTF_8);
    }

    private static boolean writeState(File file) {
        File parent = file.getParentFile();
        if (parent != null && !parent.isDirectory() && !parent.mkdirs()) {
            return false;
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(snapshot());
            out.getFD().sync();
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    private static boolean readState(File file) {
        if (!file.isFile()) {
            return false;
        }
        try {
            byte[] bytes = readAll(new FileInputStream(file), Integer.MAX_VALUE);
            String text = new String(bytes, StandardCharsets.UTF_8);
            if (!text.startsWith("STANDIN-STATE\n") || !text.contains("\nserial=" + serial + "\n") || !text.contains("\ncrc=" + crc + "\n")) {
                return false;
            }
            int framesAt = text.indexOf("\nframes=") + 8;
            int framesEnd = text.indexOf('\n', framesAt);
            presentedFrames.set(Integer.parseInt(text.substring(framesAt, framesEnd)));
            return true;
        } catch (IOException | RuntimeException e) {
            return false;
        }
    }

    // ---- paths, settings and patches ----

    /** The HostFS folder, <data root>/hostfs. */
    public static String getHostfsDir() {
        return dataRoot != null ? new File(dataRoot, "hostfs").getAbsolutePath() : "";
    }

    public static void setSetting(String section, String key, String type, String value) {
    }

    public static void commitSettings() {
    }

    public static void setFreeSoftwareNotice(boolean shown) {
    }

    public static void reloadPatches() {
    }

    public static void reloadGameSettingsLayer() {
    }

    /** The core's own default for the dedicated IOP thread: the caller's default. */
    public static boolean iopThreadDefaultOn(boolean fallback) {
        return fallback;
    }

    /** The custom GPU driver's status text: the stand-in has no driver loader, so it is empty. */
    public static String getCustomDriverStatus() {
        return "";
    }

    public static String getElfDiscOverride(String elfPath) {
        synchronized (elfDiscOverrides) {
            return elfDiscOverrides.get(elfPath);
        }
    }

    public static boolean setElfDiscOverride(String elfPath, String discPath) {
        synchronized (elfDiscOverrides) {
            if (discPath == null) {
                elfDiscOverrides.remove(elfPath);
            } else {
                elfDiscOverrides.put(elfPath, discPath);
            }
            return true;
        }
    }

    public static void captureGsDump(int frames) {
    }

    // ---- pad input ----

    /** Records a pad button (an Android key code) of a port as pressed with value, or released. */
    public static void setPadButtonForPort(int port, int keyCode, int value, boolean pressed) {
        synchronized (padValues) {
            if (pressed) {
                padValues.put(port + ":" + keyCode, value);
            } else {
                padValues.remove(port + ":" + keyCode);
            }
        }
    }

    /** The value a pad button of a port is held with, or 0 when it is up. */
    public static int getPadButtonForPort(int port, int keyCode) {
        synchronized (padValues) {
            Integer value = padValues.get(port + ":" + keyCode);
            return value != null ? value : 0;
        }
    }

    /** True while a pad button of a port is held (pressed with any value, 0 included). */
    public static boolean isPadButtonPressed(int port, int keyCode) {
        synchronized (padValues) {
            return padValues.containsKey(port + ":" + keyCode);
        }
    }

    // ---- performance ----

    /**
     * A JSON snapshot of the core's performance: valid (a VM exists), presentation_count (the
     * presented-frame counter), speed_percent (100 while running, 0 while paused), ee_percent and
     * gpu_percent (the stand-in's nominal load), run_seconds and paused.
     */
    public static String getPerfSnapshot() {
        boolean valid = hasActiveVM();
        boolean running = vmState == VM_RUNNING;
        double seconds = valid ? (System.nanoTime() - startedAtNanos) / 1e9 : 0.0;
        return String.format(Locale.ROOT, "{\"valid\":%b,\"presentation_count\":%d,\"speed_percent\":%d,\"ee_percent\":%.1f,\"gpu_percent\":%.1f,\"run_seconds\":%.1f,\"paused\":%b}",
                valid, presentedFrames.get(), running ? 100 : 0, running ? 25.0 : 0.0, running ? 20.0 : 0.0, seconds, vmState == VM_PAUSED);
    }

    /** A JSON snapshot of the device's power state as the core sees it (nothing measured here). */
    public static String getPowerSnapshot() {
        return "{\"thermal\":0,\"battery\":-1}";
    }

    // ---- firmware ----

    /**
     * Describes the firmware image behind a file descriptor that the caller hands over (the
     * descriptor is closed). Null when the image has no ROMDIR with a ROMVER entry.
     */
    public static BiosInfo getBiosInfoFromFd(int fd) {
        byte[] image;
        try {
            image = readAll(openDescriptor(fd), 8 * 1024 * 1024);
        } catch (IOException e) {
            return null;
        }
        String version = romVersion(image);
        if (version == null || version.length() < 5) {
            return null;
        }
        String zone;
        switch (version.charAt(4)) {
            case 'J': zone = "Japan"; break;
            case 'A': zone = "USA"; break;
            case 'E': zone = "Europe"; break;
            case 'H': zone = "HK"; break;
            case 'C': zone = "China"; break;
            case 'T': zone = "T10K"; break;
            case 'X': zone = "Test"; break;
            case 'P': zone = "Free"; break;
            default: zone = "Unknown"; break;
        }
        String description = zone + " v" + version.substring(0, 2).replaceFirst("^0", "") + "." + version.substring(2, 4) + "(" + version.substring(6, Math.min(14, version.length())) + ")";
        return new BiosInfo(description, zone, version);
    }

    private static InputStream openDescriptor(int fd) throws IOException {
        File procEntry = new File("/proc/self/fd/" + fd);
        if (procEntry.exists()) {
            try {
                InputStream in = new FileInputStream(procEntry);
                try {
                    ParcelFileDescriptor.adoptFd(fd).close();
                } catch (Throwable ignored) {
                    // the descriptor is not the platform's to close here
                }
                return in;
            } catch (IOException ignored) {
                // fall through to adopting the descriptor
            }
        }
        return new ParcelFileDescriptor.AutoCloseInputStream(ParcelFileDescriptor.adoptFd(fd));
    }

    /** The ROMVER text of a firmware image, found through its ROMDIR table. */
    private static String romVersion(byte[] image) {
        byte[] reset = "RESET\0".getBytes(StandardCharsets.US_ASCII);
        for (int start = 0; start + 16 <= image.length && start < 0x10000; start += 16) {
            if (!startsWith(image, start, reset)) {
                continue;
            }
            long offset = 0;
            for (int entry = start; entry + 16 <= image.length; entry += 16) {
                if (image[entry] == 0) {
                    break;
                }
                String name = new String(image, entry, 10, StandardCharsets.US_ASCII).replace("\0", "");
                long size = (image[entry + 12] & 0xffL) | (image[entry + 13] & 0xffL) << 8 | (image[entry + 14] & 0xffL) << 16 | (image[entry + 15] & 0xffL) << 24;
                if (name.equals("ROMVER") && offset + 14 <= image.length) {
                    return new String(image, (int) offset, (int) Math.min(size, Math.min(16, image.length - offset)), StandardCharsets.US_ASCII).trim();
                }
                offset += (size + 15) & ~15L;
            }
        }
        return null;
    }

    private static boolean startsWith(byte[] data, int at, byte[] prefix) {
        for (int i = 0; i < prefix.length; i++) {
            if (data[at + i] != prefix[i]) {
                return false;
            }
        }
        return true;
    }

    // ---- disc images ----

    /** The serial and the boot executable's CRC of a disc image. */
    private static final class DiscIdentity {
        public final String serial;
        public final String crc;

        DiscIdentity(String serial, String crc) {
            this.serial = serial;
            this.crc = crc;
        }
    }

    /**
     * Reads SYSTEM.CNF from the image's ISO 9660 root, turns its BOOT2 executable name into the
     * serial ("cdrom0:\SLUS_216.21;1" gives SLUS-21621) and computes the executable's CRC as the
     * XOR of its little-endian 32-bit words. Null when the image can't be read as such.
     */
    private static DiscIdentity readDiscIdentity(String path) {
        if (path == null) {
            return null;
        }
        FileChannel image = null;
        try {
            image = openImage(path);
            if (image == null) {
                return null;
            }
            byte[] descriptor = readSectors(image, 16, 1);
            if (descriptor[0] != 1 || descriptor[1] != 'C' || descriptor[2] != 'D' || descriptor[3] != '0' || descriptor[4] != '0' || descriptor[5] != '1') {
                return null;
            }
            int rootSector = intLe(descriptor, 156 + 2);
            int rootSize = intLe(descriptor, 156 + 10);
            byte[] root = readSectors(image, rootSector, (rootSize + 2047) / 2048);
            int[] config = findEntry(root, "SYSTEM.CNF");
            if (config == null) {
                return null;
            }
            byte[] configBytes = readExtent(image, config[0], Math.min(config[1], 65536));
            String bootName = null;
            for (String line : new String(configBytes, StandardCharsets.US_ASCII).split("\r?\n")) {
                String trimmed = line.trim();
                if (trimmed.startsWith("BOOT2")) {
                    int at = trimmed.lastIndexOf('\\');
                    if (at < 0) {
                        at = trimmed.indexOf(':');
                    }
                    bootName = trimmed.substring(at + 1).trim();
                }
            }
            if (bootName == null) {
                return null;
            }
            String fileName = bootName.contains(";") ? bootName.substring(0, bootName.indexOf(';')) : bootName;
            String serialText = fileName.replace("_", "-").replace(".", "").toUpperCase(Locale.ROOT);
            int[] executable = findEntry(root, fileName);
            if (executable == null) {
                return new DiscIdentity(serialText, "00000000");
            }
            byte[] elf = readExtent(image, executable[0], Math.min(executable[1], 64 * 1024 * 1024));
            int value = 0;
            for (int i = 0; i + 4 <= elf.length; i += 4) {
                value ^= intLe(elf, i);
            }
            return new DiscIdentity(serialText, String.format(Locale.ROOT, "%08X", value));
        } catch (IOException | RuntimeException e) {
            return null;
        } finally {
            closeQuietly(image);
        }
    }

    /** Closes a channel; a failure to close (a platform's descriptor bookkeeping) is ignored. */
    private static void closeQuietly(FileChannel channel) {
        if (channel == null) {
            return;
        }
        try {
            channel.close();
        } catch (Throwable ignored) {
            // the identity was read; the descriptor goes with the channel
        }
    }

    /** Opens a disc image given as a file path, a file: URI or a content URI, for random reads. */
    private static FileChannel openImage(String path) throws IOException {
        File file = new File(path);
        if (file.isFile()) {
            return new RandomAccessFile(file, "r").getChannel();
        }
        if (path.startsWith("file:")) {
            File local = new File(Uri.parse(path).getPath());
            if (local.isFile()) {
                return new RandomAccessFile(local, "r").getChannel();
            }
        }
        if (appContext != null && path.startsWith("content:")) {
            ParcelFileDescriptor descriptor = appContext.getContentResolver().openFileDescriptor(Uri.parse(path), "r");
            if (descriptor != null) {
                return new ParcelFileDescriptor.AutoCloseInputStream(descriptor).getChannel();
            }
        }
        return null;
    }

    private static byte[] readSectors(FileChannel image, int sector, int count) throws IOException {
        return readExtent(image, sector, count * 2048);
    }

    private static byte[] readExtent(FileChannel image, int sector, int length) throws IOException {
        ByteBuffer out = ByteBuffer.allocate(length);
        long position = (long) sector * 2048L;
        while (out.hasRemaining()) {
            int read = image.read(out, position + out.position());
            if (read < 0) {
                throw new IOException("The image ends early.");
            }
        }
        return out.array();
    }

    /** Sector and size of a file in a directory's records, matched without its ";1" version. */
    private static int[] findEntry(byte[] directory, String name) {
        int at = 0;
        while (at < directory.length) {
            int length = directory[at] & 0xff;
            if (length == 0) {
                at = (at / 2048 + 1) * 2048;
                continue;
            }
            int nameLength = directory[at + 32] & 0xff;
            String entryName = new String(directory, at + 33, nameLength, StandardCharsets.US_ASCII);
            int semicolon = entryName.indexOf(';');
            if (semicolon >= 0) {
                entryName = entryName.substring(0, semicolon);
            }
            if (entryName.equalsIgnoreCase(name)) {
                return new int[]{intLe(directory, at + 2), intLe(directory, at + 10)};
            }
            at += length;
        }
        return null;
    }

    private static int intLe(byte[] data, int at) {
        return (data[at] & 0xff) | (data[at + 1] & 0xff) << 8 | (data[at + 2] & 0xff) << 16 | (data[at + 3] & 0xff) << 24;
    }

    private static byte[] readAll(InputStream in, int limit) throws IOException {
        try (InputStream input = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[65536];
            int read;
            while ((read = input.read(buffer)) >= 0) {
                out.write(buffer, 0, read);
                if (out.size() > limit) {
                    throw new IOException("Too large.");
                }
            }
            return out.toByteArray();
        }
    }
}
