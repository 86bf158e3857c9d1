/*
 * Stand-in of a spring animation stepped by FrameScheduler: value and velocity, the spring, a
 * pending target, end requests, the time of the last frame (0 = not started) and end listeners.
 * applyValue hands each new value to the animated property.
 */
package unnamed;

import java.util.ArrayList;

public abstract class ChoreographerAnimation {
    public float value;
    public float velocity;
    public float pendingPosition = Float.MAX_VALUE;
    public boolean endRequested;
    public boolean running;
    public long lastFrameTime;
    public final SpringSimulation spring;
    public final ArrayList endListeners = new ArrayList();

    protected ChoreographerAnimation(SpringSimulation spring) {
        this.spring = spring;
    }

    public static FrameScheduler scheduler() {
        return FrameScheduler.current();
    }

    /** Sets the animated property to value. */
    public abstract void applyValue(float value);

    /**
     * Called by the frame step when an end listener is registered: this stand-in has no
     * listener type, so there is nothing to tell.
     */
    public static void handleEndListener() {
    }
}
