/*
 * Immutable value holding four integer edges. It compares by value, hashes the edges in left, top,
 * right, bottom order, and prints a labelled string.
 */
package unnamed;

public final class Insets {
    public final int left;
    public final int top;
    public final int right;
    public final int bottom;

    public Insets(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Insets)) {
            return false;
        }
        Insets insets = (Insets) obj;
        return this.left == insets.left && this.top == insets.top && this.right == insets.right && this.bottom == insets.bottom;
    }

    public final int hashCode() {
        // Standard 31-multiplier fold: for (1,2,3,4) it gives ((1*31+2)*31+3)*31+4 = 31810, and
        // large edges wrap silently on int overflow.
        return (((((this.left * 31) + this.top) * 31) + this.right) * 31) + this.bottom;
    }

    public final String toString() {
        // The label written here is InsetsValues; the text is built up to "bottom=", and
        // FileNameSuffixes.appendAndClose receives the bottom value and the closing parenthesis.
        StringBuilder sb = new StringBuilder("InsetsValues(left=");
        sb.append(this.left);
        sb.append(", top=");
        sb.append(this.top);
        sb.append(", right=");
        sb.append(this.right);
        sb.append(", bottom=");
        return FileNameSuffixes.appendAndClose(sb, this.bottom, ')');
    }
}
