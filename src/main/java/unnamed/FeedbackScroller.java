/*
 * Passes scroll progress and scroll-limit events unchanged to an Android ScrollFeedbackProvider
 * created for the given NestedScrollView.
 */
package unnamed;

import android.view.ScrollFeedbackProvider;

import androidx.core.view.ScrollFeedbackProviderCompat;
import androidx.core.widget.NestedScrollView;

public final class FeedbackScroller implements ScrollFeedbackProviderCompat.ScrollFeedbackProviderImpl {
    public final ScrollFeedbackProvider feedback;

    public FeedbackScroller(NestedScrollView nestedScrollView) {
        // One provider is created per instance and reused for every event.
        this.feedback = ScrollFeedbackProvider.createProvider(nestedScrollView);
    }

    @Override
    public final void onScrollProgress(int deltaX, int deltaY, int deltaTotal, int unconsumedDelta) {
        this.feedback.onScrollProgress(deltaX, deltaY, deltaTotal, unconsumedDelta);
    }

    @Override
    public final void onScrollLimit(int deltaX, int deltaY, int deltaTotal, boolean z) {
        this.feedback.onScrollLimit(deltaX, deltaY, deltaTotal, z);
    }
}
