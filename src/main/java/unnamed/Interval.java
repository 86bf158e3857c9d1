/*
 * Immutable index range with value equality, checked at construction for a non-negative start and
 * an end no smaller than start.
 */
package unnamed;

import androidx.compose.ui.text.internal.InlineClassHelperKt;

public final class Interval {
    public final int start;
    public final int end;

    public Interval(int start, int end) {
        this.start = start;
        this.end = end;
        // The checks run after the fields are set. For example, (-1, 3) fails the first check, (5,
        // 2) fails the second, and (2, 2) passes both.
        if (start < 0) {
            InlineClassHelperKt.throwIllegalArgumentException("negative start index");
        }
        if (end < start) {
            InlineClassHelperKt.throwIllegalArgumentException("end index greater than start");
        }
    }

    @Override
    public final String toString() {
        return FileNameSuffixes.appendAndClose(new StringBuilder("Interval(start=").append(this.start).append(", end="), this.end, ')');
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof Interval)) {
            return false;
        }
        Interval interval = (Interval) object;
        if (this.start != interval.start) {
            return false;
        }
        return this.end == interval.end;
    }

    @Override
    public final int hashCode() {
        // The hash equals 31 * start + end; for example, (2, 5) hashes to 67.
        int result = Integer.hashCode(this.start) * 31;
        return Integer.hashCode(this.end) + result;
    }
}
