/*
 * Immutable value holding the outcome of a check: whether it passed, line and raw byte counts, and
 * an optional error message, with value-based equality.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class CheckResult {

    public final boolean ok;
    public final long lines;
    public final long rawBytes;
    public final String error;

    public CheckResult(boolean ok, long lines, long rawBytes, String error) {
        this.ok = ok;
        this.lines = lines;
        this.rawBytes = rawBytes;
        this.error = error;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof CheckResult) {
                CheckResult other = (CheckResult) obj;
                if (this.ok != other.ok) {
                    return false;
                }
                // Counts are compared by value and error is compared null-safely, so two results
                // with equal flags and counts and null errors are equal.
                if (this.lines != other.lines || this.rawBytes != other.rawBytes) {
                    return false;
                }
                return Intrinsics.areEqual(this.error, other.error);
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Each field is folded in with multiplier 31 in declaration order, and a null error adds
        // 0.
        int i = Boolean.hashCode(this.ok) * 31;
        int i2 = LayoutHelpers.hashCombine(i, 31, this.lines);
        int i3 = LayoutHelpers.hashCombine(i2, 31, this.rawBytes);
        String s = this.error;
        return i3 + (s == null ? 0 : s.hashCode());
    }

    @Override
    public final String toString() {
        StringBuilder buf = new StringBuilder();
        // The text starts with Result rather than the class name, for example Result(ok=true,
        // lines=3, rawBytes=120, error= followed by the error and a closing parenthesis.
        buf.append("Result(ok=").append(this.ok).append(", lines=").append(this.lines);
        buf.append(", rawBytes=").append(this.rawBytes).append(", error=");
        return LayoutHelpers.appendTwoStrings(buf, this.error, ")");
    }
}
