/*
 * Records float values per InputPointer in the StateBuffer of the wrapped InputSource, and passes
 * the source's min/max range through unchanged. The buffer is created on first use and stored back
 * on the source, so every tracker sharing that source writes to the same keys, values and flags
 * arrays. Those arrays stay index-aligned, and size counts the used slots.
 */
package unnamed;

import kotlin.collections.ArraysKt;

import java.util.Arrays;

public final class InputValueTracker implements FloatRangeSource {
    public final TrackedInputSource source;
    // Two packed Integer.MAX_VALUE halves (0x7FFFFFFF7FFFFFFF).
    public long deadline = 9223372034707292159L;
    public long elapsed;
    public boolean pending;

    public InputValueTracker(TrackedInputSource source) {
        this.source = source;
        long j = 0;
        this.elapsed = j;
    }

    @Override
    public final float getMaxValue() {
        return source.getMaxValue();
    }

    @Override
    public final float getMinValue() {
        return source.getMinValue();
    }

    /**
     * Flag transitions: a new key is appended with flag 3, a changed value sets flag 1, and an
     * unchanged value whose flag is 2 goes back to 0. Any other unchanged value leaves its flag
     * alone.
     */
    public final void track(InputPointer key, float value) {
        TrackedInputSource source = this.source;
        StateBuffer buffer = source.buffer;
        if (buffer == null) {
            buffer = new StateBuffer();
            source.buffer = buffer;
        }
        // A negative index means the key is not stored yet, so the value is appended instead of
        // overwritten.
        int i = ArraysKt.indexOf((InputPointer[]) buffer.keys, key);
        if (i < 0) {
            int count = buffer.size;
            // When the keys array is full, all three arrays are grown to the same doubled length
            // so that one index still addresses a matching key, value and flag.
            if (count == ((InputPointer[]) buffer.keys).length) {
                int n = 2 * count;
                buffer.keys = Arrays.copyOf((InputPointer[]) buffer.keys, n);
                buffer.values = Arrays.copyOf((float[]) buffer.values, n);
                buffer.flags = Arrays.copyOf((byte[]) buffer.flags, n);
            }
            ((InputPointer[]) buffer.keys)[count] = key;
            ((byte[]) buffer.flags)[count] = 3;
            ((float[]) buffer.values)[count] = value;
            buffer.size++;
        } else if (((float[]) buffer.values)[i] != value) {
            ((float[]) buffer.values)[i] = value;
            ((byte[]) buffer.flags)[i] = 1;
        } else if (((byte[]) buffer.flags)[i] == 2) {
            ((byte[]) buffer.flags)[i] = 0;
        }
    }
}
