/*
 * Stand-in of the spring animations' frame scheduler (one per thread with a Looper): the running
 * animations, their delayed start times, the Choreographer that gets the frame callbacks, and the
 * frame runnable (DispatchRunnable 5) that steps every animation once per frame.
 */
package unnamed;

import android.view.Choreographer;
import java.util.ArrayList;
import java.util.HashMap;

public final class FrameScheduler {
    private static final ThreadLocal<FrameScheduler> instances = new ThreadLocal<>();
    public final Reference handlerRef = new Reference(this);
    public final ArrayList animations = new ArrayList();
    public final HashMap delayStartTimes = new HashMap();
    public boolean listDirty;
    public final ChoreographerHolder durationScaleHolder = new ChoreographerHolder();
    public final ChoreographerHolder frameCallbackScheduler = new ChoreographerHolder();
    public final DispatchRunnable frameRunnable = new DispatchRunnable(5, this);
    public float durationScale = 1.0f;

    public static FrameScheduler current() {
        FrameScheduler scheduler = instances.get();
        if (scheduler == null) {
            scheduler = new FrameScheduler();
            instances.set(scheduler);
        }
        return scheduler;
    }

    /** The scheduler the frame runnable steps (this one). */
    public static final class Reference {
        public final Object target;

        public Reference(Object target) {
            this.target = target;
        }
    }

    /** A lazily set platform object (the Choreographer, the duration-scale listener). */
    public static final class ChoreographerHolder {
        public Object value;
    }
}
