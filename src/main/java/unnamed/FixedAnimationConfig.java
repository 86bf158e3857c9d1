/*
 * Returns constant settings: enter delay 300, exit delay 400, threshold 16 and initial offset 0,
 * which never change.
 */
package unnamed;

import androidx.compose.ui.platform.ViewConfiguration;

/** {@link ViewConfiguration} with fixed values. */
public final class FixedAnimationConfig implements ViewConfiguration {
    @Override
    public final long getDoubleTapTimeoutMillis()    { return 300L; }

    @Override
    public final long getLongPressTimeoutMillis() { return 400L; }

    @Override
    public final float getTouchSlop()                  { return 16f;  }

    @Override
    public final long getDoubleTapMinTimeMillis()         { return 0L;   }
}
