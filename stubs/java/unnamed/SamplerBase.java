/*
 * Stand-in for a library's abstract sampler (only FixedRateSampler uses it): built from three
 * ints, it processes one input into a left and a right output. The nested parameter types are the
 * library's own; only the called member (SamplerOutput.setRate) is here.
 */
package unnamed;

public abstract class SamplerBase {
    public final int first;
    public final int second;
    public final int third;

    public SamplerBase(int first, int second, int third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    public abstract void process(SamplerInput input, SamplerState state, SamplerOutput left, SamplerWindow right, SamplerContext context);

    /** The sampled input. */
    public static class SamplerInput {
    }

    /** The sampler's running state. */
    public static class SamplerState {
    }

    /** The left output, whose rate a sampler sets. */
    public static class SamplerOutput {
        public int rate;

        public void setRate(int rate) {
            this.rate = rate;
        }
    }

    /** The right output. */
    public static class SamplerWindow {
    }

    /** The context the sampler runs in. */
    public static class SamplerContext {
    }
}
