/*
 * Combines two ComponentHost instances into one. apply feeds the value through first and then
 * second, and test passes only when both parts pass. Equality and hash use both parts in order,
 * and toString folds the chain with TransformFolds.joinElements from an empty string, then wraps
 * the result in brackets.
 */
package unnamed;

public final class ChainedTransform implements ComponentHost {
    public final ComponentHost first;
    public final ComponentHost second;

    public ChainedTransform(ComponentHost first, ComponentHost second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof ChainedTransform) {
            ChainedTransform that = (ChainedTransform) other;
            if (first.equals(that.first)) {
                if (EqualityKt.areEqual(second, that.second)) {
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
    public final Object apply(ComposableLambda composableLambda, Object obj) {
        // The first host's result becomes the second host's input.
        return this.second.apply(composableLambda, this.first.apply(composableLambda, obj));
    }

    @Override
    public final boolean test(Transformer tt) {
        return this.first.test(tt) && this.second.test(tt);
    }

    @Override
    public final String toString() {
        return StringBuilders.appendClosing(new StringBuilder("["), (String) this.apply(TransformFolds.joinElements, ""), ']');
    }
}
