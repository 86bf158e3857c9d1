/*
 * Reads a GIF through unchanged except for frame delays: a graphic control extension (21 F9 04)
 * whose delay is below 2 hundredths gets the browser default of 10 hundredths, as decoders that
 * honour tiny delays would otherwise play the animation too fast.
 */
package unnamed;

import java.io.IOException;
import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;
import okio.ForwardingSource;

public final class FrameDelaySource extends ForwardingSource {
    private static final ByteString CONTROL = ByteString.decodeHex("21f904");
    private final BufferedSource source;
    private final Buffer pending = new Buffer();

    public FrameDelaySource(BufferedSource source) {
        super(source);
        this.source = source;
    }

    @Override
    public long read(Buffer sink, long byteCount) throws IOException {
        if (pending.size() == 0) {
            long read = source.read(pending, Math.max(byteCount, 8192L));
            if (read == -1L) {
                return -1L;
            }
            // Make sure a control block split over two reads is seen whole.
            source.request(8);
            if (source.getBuffer().size() > 0) {
                source.read(pending, Math.min(8L, source.getBuffer().size()));
            }
            while (splitAtEnd(pending) && source.request(1)) {
                source.read(pending, Math.min(8L, source.getBuffer().size()));
            }
            rewrite(pending);
        }
        return pending.read(sink, byteCount);
    }

    private static boolean splitAtEnd(Buffer buffer) {
        for (long s = Math.max(0L, buffer.size() - 5); s < buffer.size(); s++) {
            int n = (int) Math.min(3L, buffer.size() - s);
            if (buffer.rangeEquals(s, CONTROL, 0, n)) {
                return true;
            }
        }
        return false;
    }

    private static void rewrite(Buffer buffer) throws IOException {
        long index = 0;
        while ((index = buffer.indexOf(CONTROL, index)) != -1L) {
            long delayAt = index + 4;
            if (delayAt + 1 < buffer.size()) {
                int delay = (buffer.getByte(delayAt) & 0xFF) | ((buffer.getByte(delayAt + 1) & 0xFF) << 8);
                if (delay < 2) {
                    byte[] bytes = buffer.readByteArray();
                    bytes[(int) delayAt] = 10;
                    bytes[(int) delayAt + 1] = 0;
                    buffer.write(bytes);
                }
            }
            index += 3;
        }
    }
}
