/*
 * Stand-in for a compiled Kotlin bound function reference of arity two (the class Kotlin generates
 * for `this::name`): a FunctionReferenceImpl that is a Function2. Its target member is named by the
 * name and signature; the stand-in's invoke does nothing else.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class BoundFunctionReference extends FunctionReferenceImpl implements Function2 {
    public BoundFunctionReference(int arity, Object receiver, Class owner, String name, String signature, int flags, int unused, int kind) {
        super(arity, receiver, owner, name, signature, flags);
    }

    @Override
    public Object invoke(Object first, Object second) {
        return Unit.INSTANCE;
    }
}
