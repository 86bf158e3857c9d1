/*
 * Stand-in for AndroidX's ScrollFeedbackProviderCompat: only its implementation interface, which
 * receives scroll progress and scroll-limit events.
 */
package androidx.core.view;

public class ScrollFeedbackProviderCompat {

    /** What each platform implementation receives. */
    public interface ScrollFeedbackProviderImpl {
        void onScrollProgress(int inputDeviceId, int source, int axis, int deltaInPixels);

        void onScrollLimit(int inputDeviceId, int source, int axis, boolean isStart);
    }
}
