/*
 * Finds the range that contains target: accept returns true while ranges end at or before target,
 * records start and end of a containing range and returns false, and returns false for later
 * ranges.
 */
package unnamed;

public final class IndexRangeMatcher implements IndexMatcher {
    public final int target;
    /**
     * Both stay -1 until a containing range is seen.
     */
    public int matchStart = -1;
    public int matchEnd = -1;

    public IndexRangeMatcher(int target) {
        this.target = target;
    }

    @Override
    public final Object getSelf() {
        return this;
    }

    @Override
    public final boolean accept(CharSequence sequence, int start, int end, MatchSink sink) {
        int target = this.target;
        if (start <= target && target < end) {
            this.matchStart = start;
            this.matchEnd = end;
            return false;
        } else if (end <= target) {
            return true;
        } else {
            return false;
        }
    }
}
