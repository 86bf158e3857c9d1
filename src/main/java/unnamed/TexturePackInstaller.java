/*
 * The download and unpack steps of a texture-pack install (EmulatorTaskLambda runs the whole
 * install). downloadPart fetches one part over HTTP (through ServerAddress) and writes or appends
 * it to the archive file while feeding both the whole-archive and the part digest, and reports
 * Downloading progress against the pack's total. extractZip unpacks a ZIP into a folder, refusing
 * entries that would land outside it, and reports Extracting progress. extractArchive handles the
 * formats other than ZIP. moveReplacements puts the unpacked textures in place. cancelled stops
 * a running download or extraction.
 */
package unnamed;

import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.security.MessageDigest;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import kotlin.io.FilesKt;
import kotlin.io.OnErrorAction;

public final class TexturePackInstaller {
    public static volatile boolean cancelled;

    private TexturePackInstaller() {
    }

    /**
     * Returns the number of bytes written for this part, or -1 when the request failed, the
     * server answered with anything but 200 (or 206 for a resumed part) or the user cancelled.
     */
    public static long downloadPart(String url, File archive, boolean append, MessageDigest archiveHash, MessageDigest partHash, long bytesDone, long totalBytes, Transformer sink, CounterTracker progress) {
        HttpURLConnection connection = null;
        try {
            connection = HttpClient.open(url, 30000);
            int code = connection.getResponseCode();
            if (code != HttpURLConnection.HTTP_OK) {
                Log.w("TexturePackInstaller", "HTTP " + code + " for " + url);
                return -1L;
            }
            long written = 0L;
            byte[] buffer = new byte[65536];
            sink.transform(new Downloading(bytesDone, totalBytes));
            try (InputStream input = connection.getInputStream(); FileOutputStream output = new FileOutputStream(archive, append)) {
                while (true) {
                    if (cancelled) {
                        return -1L;
                    }
                    int read = input.read(buffer);
                    if (read < 0) {
                        break;
                    }
                    output.write(buffer, 0, read);
                    archiveHash.update(buffer, 0, read);
                    partHash.update(buffer, 0, read);
                    written += read;
                    if (progress.shouldReport(false)) {
                        sink.transform(new Downloading(bytesDone + written, totalBytes));
                    }
                }
                output.getFD().sync();
            }
            sink.transform(new Downloading(bytesDone + written, totalBytes));
            return written;
        } catch (IOException e) {
            Log.w("TexturePackInstaller", "download failed: " + e.getMessage());
            return -1L;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    public static ExtractResult extractZip(File archive, File out, Transformer sink, CounterTracker progress) {
        try (ZipFile zip = new ZipFile(archive)) {
            File root = out.getCanonicalFile();
            int total = zip.size();
            int done = 0;
            int files = 0;
            byte[] buffer = new byte[65536];
            sink.transform(new Extracting(0, total));
            Enumeration<? extends ZipEntry> entries = zip.entries();
            while (entries.hasMoreElements()) {
                if (cancelled) {
                    return ExtractCancelled.INSTANCE;
                }
                ZipEntry entry = entries.nextElement();
                File target = new File(root, entry.getName()).getCanonicalFile();
                if (!target.getPath().startsWith(root.getPath() + File.separator)) {
                    return new ExtractFailure("Archive entry outside the pack: " + entry.getName());
                }
                if (entry.isDirectory()) {
                    target.mkdirs();
                } else {
                    target.getParentFile().mkdirs();
                    try (InputStream input = zip.getInputStream(entry); FileOutputStream output = new FileOutputStream(target)) {
                        while (true) {
                            int read = input.read(buffer);
                            if (read < 0) {
                                break;
                            }
                            output.write(buffer, 0, read);
                        }
                    }
                    files++;
                }
                done++;
                if (progress.shouldReport(done == total)) {
                    sink.transform(new Extracting(done, total));
                }
            }
            return new ExtractCount(files);
        } catch (IOException e) {
            return new ExtractFailure("Could not extract the archive: " + e.getMessage());
        }
    }

    /** Archives other than ZIP: a zstd-compressed tar needs a zstd decoder, which this build does not have. */
    public static ExtractResult extractArchive(File archive, File out, TextureDownload pack, Transformer sink, CounterTracker progress) {
        return new ExtractFailure("This build cannot unpack " + pack.format.extension + " archives");
    }

    /**
     * Moves the unpacked textures to replacements, replacing an older pack. A single top folder in
     * the archive, and a "replacements" folder inside it, are looked through.
     */
    public static boolean moveReplacements(File staged, File replacements) {
        File source = staged;
        File[] children = source.listFiles();
        if (children != null && children.length == 1 && children[0].isDirectory()) {
            source = children[0];
        }
        File inner = new File(source, "replacements");
        if (inner.isDirectory()) {
            source = inner;
        }
        FilesKt.deleteRecursively(replacements);
        File parent = replacements.getParentFile();
        if (parent != null && !parent.isDirectory() && !parent.mkdirs()) {
            return false;
        }
        if (source.renameTo(replacements)) {
            return true;
        }
        return FilesKt.copyRecursively(source, replacements, true, (file, exception) -> OnErrorAction.TERMINATE);
    }
}
