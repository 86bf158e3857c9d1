/*
 * Writes span style values into a Parcel: bytes, floats, packed colours (as the long) and packed
 * text units (unit type byte 0 unspecified, 1 sp, 2 em, then the float value).
 */
package unnamed;

import android.os.Parcel;

public final class ParcelEncoder {
    public Parcel parcel;
    public final int kind;

    public ParcelEncoder(int kind) {
        this.kind = kind;
    }

    public void encodeByte(byte value) {
        parcel.writeByte(value);
    }

    public void encodeFloat(float value) {
        parcel.writeFloat(value);
    }

    public void encodeColor(long color) {
        parcel.writeLong(color);
    }

    public void encodeTextUnit(long unit) {
        long type = unit & 0xFF00000000L;
        byte typeByte = type == 0x100000000L ? (byte) 1 : type == 0x200000000L ? (byte) 2 : (byte) 0;
        encodeByte(typeByte);
        if (typeByte != 0) {
            encodeFloat(Float.intBitsToFloat((int) (unit & 0xffffffffL)));
        }
    }
}
