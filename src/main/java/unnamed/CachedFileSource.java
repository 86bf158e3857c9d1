/*
 * Lazily turns a byte source into a temporary file in a caller-supplied cache directory, and hands
 * out either the source or that file. Every accessor except metadata is synchronized on the
 * instance and shares three pieces of state: the current source, the cached file path and a closed
 * flag. file() drains the source into the temp file, then drops the source and the directory
 * provider. A later source() reopens the cached file. close() releases whichever of the two
 * exists, after which the synchronized accessors throw IllegalStateException.
 */
package unnamed;

import java.io.File;
import java.io.IOException;

import coil.decode.ImageSource;

import kotlin.jvm.functions.Function0;

import okhttp3.internal.Util;
import okio.BufferedSink;
import okio.BufferedSource;
import okio.FileSystem;
import okio.Okio;
import okio.Path;
import okio.Sink;
import okio.Source;

public final class CachedFileSource extends ImageSource {

    public BufferedSource source;
    public Function0 cacheDirectoryProvider;
    public final ImageSource.Metadata scope;
    public boolean closed;
    public Path cachedFile;

    public CachedFileSource(BufferedSource source, Function0 cacheDirectoryProvider, ImageSource.Metadata scope) {
        this.scope = scope;
        this.source = source;
        this.cacheDirectoryProvider = cacheDirectoryProvider;
    }

    @Override
    public final synchronized void close() throws IOException {
        try {
            this.closed = true;
            BufferedSource currentSource = this.source;
            if (currentSource != null) {
                Util.closeQuietly(currentSource);
            }
            Path cached = this.cachedFile;
            if (cached != null) {
                FileSystem fileSystem = FileSystem.SYSTEM;
                fileSystem.delete(cached);
            }
        } catch (Throwable th) {
            throw th;
        }
    }

    // Copies the source into a temp file in the cache directory on first use.
    @Override
    public final synchronized Path file() {
        try {
            if (this.closed) {
                throw new IllegalStateException("closed");
            }
            Path cached = this.cachedFile;
            if (cached != null) {
                return cached;
            }
            // The directory provider is invoked only until a call succeeds. A result that is not a
            // directory aborts before any temp file is created.
            Function0 action = this.cacheDirectoryProvider;
            action.getClass();
            File directory = (File) action.invoke();
            if (!directory.isDirectory()) {
                throw new IllegalStateException("cacheDirectory must be a directory.");
            }
            Path tempPath = Path.get(File.createTempFile("tmp", null, directory));
            Sink sink = FileSystem.SYSTEM.sink(tempPath);
            BufferedSink bufferedSink = Okio.buffer(sink);
            Throwable e = null;
            try {
                Source input = this.source;
                input.getClass();
                // Each pass reads up to 8192 bytes into the sink's buffer and then emits complete
                // segments. A read result of -1 marks the end of input.
                while (input.read(bufferedSink.getBuffer(), 8192L) != -1L) {
                    bufferedSink.emitCompleteSegments();
                }
            } catch (Throwable e2) {
                e = e2;
            }
            // The sink is closed even when copying failed. A close failure is attached as
            // suppressed to the copy failure, or thrown on its own if the copy succeeded.
            try {
                bufferedSink.close();
            } catch (Throwable e3) {
                if (e == null) {
                    e = e3;
                } else {
                    kotlin.ExceptionsKt.addSuppressed(e, e3);
                }
            }
            if (e != null) {
                tempPath.toFile().delete();
                throw e;
            }
            // The fields change only after both the copy and the close succeed. A failed call
            // therefore leaves cachedFile null and fileOrNull still returns null.
            this.source = null;
            this.cachedFile = tempPath;
            this.cacheDirectoryProvider = null;
            return tempPath;
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    @Override
    public final synchronized Path fileOrNull() {
        if (this.closed) {
            throw new IllegalStateException("closed");
        }
        // Returns null until file() has succeeded once.
        return this.cachedFile;
    }

    @Override
    public final ImageSource.Metadata getMetadata() {
        return this.scope;
    }

    @Override
    public final synchronized BufferedSource source() throws IOException {
        try {
            if (this.closed) {
                throw new IllegalStateException("closed");
            }
            // source is null only after file() has moved the bytes into cachedFile, so the cached
            // path is set here. Each reopened stream becomes the new current source and is closed
            // by close().
            BufferedSource currentSource = this.source;
            if (currentSource != null) {
                return currentSource;
            }
            FileSystem fileSystem = FileSystem.SYSTEM;
            Path cached = this.cachedFile;
            cached.getClass();
            BufferedSource bufferedSource = Okio.buffer(fileSystem.source(cached));
            this.source = bufferedSource;
            return bufferedSource;
        } catch (Throwable th) {
            throw th;
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
