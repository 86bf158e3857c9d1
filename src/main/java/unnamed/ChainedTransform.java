/*
 * Combines two ComponentHost instances into one. apply feeds the value through first and then
 * second, and test passes only when both parts pass. Equality and hash use both parts in order,
 * and toString folds the chain with TransformFolds.joinElements from an empty string, then wraps
 * the result in brackets.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class ChainedTransform implements Modifier {
    public final Modifier first;
    public final Modifier second;

    public ChainedTransform(Modifier first, Modifier second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof ChainedTransform) {
            ChainedTransform that = (ChainedTransform) other;
            if (first.equals(that.first)) {
                if (Intrinsics.areEqual(second, that.second)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The hash depends on order: swapping first and second weights a different part by 31.
        return this.first.hashCode() + (this.second.hashCode() * 31);
    }

    @Override
    public final Object foldIn(Object obj, Function2 composableLambda) {
        // The first host's result becomes the second host's input.
        return this.second.foldIn(this.first.foldIn(obj, composableLambda), composableLambda);
    }

    @Override
    public final Object foldOut(Object obj, Function2 operation) {
        // foldOut goes from the inner (second) host outwards.
        return this.first.foldOut(this.second.foldOut(obj, operation), operation);
    }

    @Override
    public final boolean any(Function1 predicate) {
        return this.first.any(predicate) || this.second.any(predicate);
    }

    @Override
    public final boolean all(Function1 tt) {
        return this.first.all(tt) && this.second.all(tt);
    }

    @Override
    public final String toString() {
        return new StringBuilder("[").append((String) this.foldIn("", TransformFolds.joinElements)).append(']').toString();
    }
}
