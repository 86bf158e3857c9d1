/*
 * Stand-in for Coil's ImageSource: an image's bytes, readable as a source or as a file, with
 * optional metadata.
 */
package coil.decode;

import java.io.Closeable;

import okio.BufferedSource;
import okio.Path;

public abstract class ImageSource implements Closeable {
    public abstract Path file();

    public abstract Path fileOrNull();

    public abstract Metadata getMetadata();

    public abstract BufferedSource source() throws java.io.IOException;

    /** Where an image source came from. */
    public abstract static class Metadata {
    }
}
