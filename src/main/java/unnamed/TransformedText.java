/*
 * Immutable pair of a text value and the OffsetMapping for it, compared by value.
 */
package unnamed;

import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.input.OffsetMapping;
import kotlin.jvm.internal.Intrinsics;

public final class TransformedText {
    public final AnnotatedString text;
    public final OffsetMapping offsetMapping;

    public TransformedText(AnnotatedString text, OffsetMapping offsetMapping) {
        this.text = text;
        this.offsetMapping = offsetMapping;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof TransformedText)) {
            return false;
        }

        TransformedText transformed = (TransformedText) other;
        AnnotatedString thisText = this.text;
        AnnotatedString otherText = transformed.text;

        if (!Intrinsics.areEqual(thisText, otherText)) {
            return false;
        }

        OffsetMapping thisMapping = this.offsetMapping;
        OffsetMapping otherMapping = transformed.offsetMapping;

        // The mapping is compared with its own equals, so a null mapping on this side throws.
        return thisMapping.equals(otherMapping);
    }

    @Override
    public int hashCode() {
        // Computes 31 * text hash + mapping hash over the same fields equals compares, so equal
        // objects hash alike. Both fields must be non-null here.
        return this.offsetMapping.hashCode() + this.text.hashCode() * 31;
    }

    @Override
    public String toString() {
        return "TransformedText(text=" + this.text + ", offsetMapping=" + this.offsetMapping + ')';
    }
}
