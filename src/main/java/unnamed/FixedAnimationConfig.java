/*
 * Returns constant settings: enter delay 300, exit delay 400, threshold 16 and initial offset 0,
 * which never change.
 */
package unnamed;

/** {@link AnimationConfig} with fixed values. */
public final class FixedAnimationConfig implements AnimationConfig {
    @Override
    public final long getEnterDelay()    { return 300L; }

    @Override
    public final long getExitDelay() { return 400L; }

    @Override
    public final float getThreshold()                  { return 16f;  }

    @Override
    public final long getInitialOffset()         { return 0L;   }
}
