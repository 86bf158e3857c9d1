/*
 * Formats one byte for a joined text, as the decompiled lambdas do with a selector: case 26 gives
 * the byte as two lower-case hex digits (what StartupInitializer.sha256Hex joins into a digest).
 */
package unnamed;

import java.util.Locale;

import kotlin.jvm.functions.Function1;

public final class ByteFormatLambda implements Function1<Byte, CharSequence> {
    public final int variant;

    public ByteFormatLambda(int variant) {
        this.variant = variant;
    }

    @Override
    public CharSequence invoke(Byte value) {
        switch (variant) {
            case 26:
                return String.format(Locale.ROOT, "%02x", value.byteValue() & 0xff);
            default:
                throw new IllegalArgumentException("No byte format " + variant);
        }
    }
}
