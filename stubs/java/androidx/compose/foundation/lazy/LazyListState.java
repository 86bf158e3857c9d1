/*
 * Stand-in for Compose foundation's LazyListState: the first visible item index.
 */
package androidx.compose.foundation.lazy;

public final class LazyListState {
    public int firstVisibleItemIndex;

    public LazyListState(int firstVisibleItemIndex, int firstVisibleItemScrollOffset) {
        this.firstVisibleItemIndex = firstVisibleItemIndex;
    }

    public int getFirstVisibleItemIndex() {
        return firstVisibleItemIndex;
    }
}
