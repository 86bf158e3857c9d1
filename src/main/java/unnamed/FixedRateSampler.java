/*
 * Sampler whose process ignores its inputs and only sets the rate on outL to 0. DEFAULT is one
 * shared instance built with (0, 0, 3).
 */
package unnamed;

public final class FixedRateSampler extends SamplerBase {
    public static final FixedRateSampler DEFAULT = new FixedRateSampler(0, 0, 3);

    @Override
    public final void process(SamplerInput input, SamplerState buffer, SamplerOutput outL, SamplerWindow outR, SamplerContext state) {
        outL.setRate(0);
    }

    public FixedRateSampler(int i, int i1, int i2) {
        super(i, i1, i2);
    }
}
