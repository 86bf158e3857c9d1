/*
 * Acts as a declaration container with nothing to introspect. The single shared INSTANCE answers
 * getLocalVariable with null for every index. Asking it for functions, constructors, the Java
 * class or properties always throws a ReflectionError carrying one fixed message.
 */
package unnamed;

import java.util.Collection;

public final class NoLocalReflection extends DeclarationContainer {

    public static final NoLocalReflection INSTANCE = new NoLocalReflection();

    /**
     * Because this returns null instead of throwing, callers can probe local variables by index
     * without catching ReflectionError.
     */
    @Override
    public final LocalPropertyDescriptor getLocalVariable(int index) {
        return null;
    }

    @Override
    public final Collection getFunctions(NameSegment name) {
        throw new ReflectionError("Introspecting local functions, lambdas, anonymous functions, local variables and typealiases is not yet fully supported in Kotlin reflection");
    }

    @Override
    public final Collection getConstructors() {
        throw new ReflectionError("Introspecting local functions, lambdas, anonymous functions, local variables and typealiases is not yet fully supported in Kotlin reflection");
    }

    @Override
    public final Class getJavaClass() {
        throw new ReflectionError("Introspecting local functions, lambdas, anonymous functions, local variables and typealiases is not yet fully supported in Kotlin reflection");
    }

    @Override
    public final Collection getProperties(NameSegment name) {
        throw new ReflectionError("Introspecting local functions, lambdas, anonymous functions, local variables and typealiases is not yet fully supported in Kotlin reflection");
    }
}
