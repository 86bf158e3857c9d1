/*
 * One-argument text mapping chosen by kind. Kinds 2, 26 and 27 write a byte as two lower-case hex digits
 * (for SHA-256 digests); kind 28 gives a file's name (for listing conflicting patch files).
 */
package unnamed;

import java.io.File;

import kotlin.jvm.functions.Function1;

public final class HexFormatter implements Function1<Object, CharSequence> {
    public final int kind;

    public HexFormatter(int kind) {
        this.kind = kind;
    }

    @Override
    public CharSequence invoke(Object value) {
        switch (kind) {
            case 2:
            case 26:
            case 27:
                return String.format("%02x", ((Byte) value) & 0xff);
            default:
                return ((File) value).getName();
        }
    }
}
