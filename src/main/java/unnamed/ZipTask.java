/*
 * The locked step of a zipped shader-pack import (variant 26): unpacks the copied ZIP into the
 * pack's destination folder and returns the pack name when at least one file came out. Entries
 * whose path would leave the destination are skipped. An archive that yields no file leaves no
 * folder and returns null; an unreadable archive throws, and the caller rolls back.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import kotlin.io.ByteStreamsKt;
import kotlin.io.FilesKt;
import kotlin.jvm.functions.Function0;

public final class ZipTask implements Function0 {
    public final File destination;
    public final File archive;
    public final String name;
    public final int variant;

    public ZipTask(File destination, File archive, String name, int variant) {
        this.destination = destination;
        this.archive = archive;
        this.name = name;
        this.variant = variant;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            default: {
                try {
                    int files = unzip(this.archive, this.destination);
                    if (files > 0) {
                        return this.name;
                    }
                    FilesKt.deleteRecursively(this.destination);
                    return null;
                } catch (IOException unreadable) {
                    throw new IllegalStateException("Cannot unpack " + this.archive.getName(), unreadable);
                }
            }
        }
    }

    private static int unzip(File archive, File destination) throws IOException {
        String root = destination.getCanonicalPath() + File.separator;
        int files = 0;
        try (InputStream in = new FileInputStream(archive); ZipInputStream zip = new ZipInputStream(in)) {
            ZipEntry entry;
            while ((entry = zip.getNextEntry()) != null) {
                File target = new File(destination, entry.getName());
                if (!target.getCanonicalPath().startsWith(root)) {
                    continue;
                }
                if (entry.isDirectory()) {
                    target.mkdirs();
                    continue;
                }
                target.getParentFile().mkdirs();
                try (OutputStream out = new FileOutputStream(target)) {
                    ByteStreamsKt.copyTo(zip, out, 8192);
                }
                files++;
            }
        }
        return files;
    }
}
