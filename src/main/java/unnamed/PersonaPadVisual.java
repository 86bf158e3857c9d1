/*
 * Immutable value combining a button set with two packed longs. Equality and text form go through
 * the packed-offset helpers, so two instances with matching contents compare equal. Hashing
 * combines all three fields.
 */
package unnamed;

import java.util.Set;

import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Pad visual state: the set of buttons plus packed {@code left} and {@code right} values.
 */
public final class PersonaPadVisual {
    public final Set buttons;
    public final long left;
    public final long right;

    public PersonaPadVisual() {
        // The no-argument form starts with EmptySelection.INSTANCE and both packed values at 0.
        this(SetsKt.emptySet(), 0L, 0L);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof PersonaPadVisual)) return false;
        PersonaPadVisual o = (PersonaPadVisual) other;
        // The packed values are compared with equalsPacked instead of ==, so that helper decides
        // when two encodings count as the same.
        return Intrinsics.areEqual(buttons, o.buttons)
                && PackedPoint.equalsPacked(left,  o.left)
                && PackedPoint.equalsPacked(right, o.right);
    }

    @Override
    public final int hashCode() {
        // The buttons hash times 31 is mixed with left by hashCombine, then Long.hashCode(right)
        // is added.
        int hash = LayoutHelpers.hashCombine(buttons.hashCode() * 31, 31, left);
        return Long.hashCode(right) + hash;
    }

    @Override
    public final String toString() {
        String l = PackedPoint.format(left);
        String r = PackedPoint.format(right);
        return LayoutHelpers.appendTwoStrings(
                new StringBuilder("PersonaPadVisual(buttons=")
                        .append(buttons).append(", left=").append(l).append(", right="),
                r, ")");
    }

    public PersonaPadVisual(Set buttons, long left, long right) {
        this.buttons = buttons;
        this.left = left;
        this.right = right;
    }
}
