/*
 * Stand-in for the library's input source that InputValueTrackers wrap: its value range and the
 * StateBuffer the trackers share (created on first use).
 */
package unnamed;

public class TrackedInputSource implements FloatRangeSource {
    public final float minValue;
    public final float maxValue;
    public StateBuffer buffer;

    public TrackedInputSource(float minValue, float maxValue) {
        this.minValue = minValue;
        this.maxValue = maxValue;
    }

    @Override
    public float getMaxValue() {
        return maxValue;
    }

    @Override
    public float getMinValue() {
        return minValue;
    }
}
