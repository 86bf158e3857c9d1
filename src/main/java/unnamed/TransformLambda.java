/*
 * A text prompt's change callback that hands each entered text to a Transformer (kind 2: the
 * network host address prompt of StatefulTask case 3).
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TransformLambda implements Function1<Object, Unit> {
    public final Transformer transformer;
    public final int kind;

    public TransformLambda(Transformer transformer, int kind) {
        this.transformer = transformer;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Object text) {
        this.transformer.transform(text);
        return Unit.INSTANCE;
    }
}
