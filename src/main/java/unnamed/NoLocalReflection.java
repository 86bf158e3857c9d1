/*
 * Acts as a declaration container with nothing to introspect. The single shared INSTANCE answers
 * getLocalVariable with null for every index. Asking it for functions, constructors, the Java
 * class or properties always throws a ReflectionError carrying one fixed message.
 */
package unnamed;

import java.util.Collection;

import kotlin.reflect.jvm.internal.KDeclarationContainerImpl;
import kotlin.reflect.jvm.internal.KotlinReflectionInternalError;
import kotlin.reflect.jvm.internal.impl.descriptors.PropertyDescriptor;
import kotlin.reflect.jvm.internal.impl.name.Name;

public final class NoLocalReflection extends KDeclarationContainerImpl {

    public static final NoLocalReflection INSTANCE = new NoLocalReflection();

    /**
     * Because this returns null instead of throwing, callers can probe local variables by index
     * without catching ReflectionError.
     */
    @Override
    public final PropertyDescriptor getLocalProperty(int index) {
        return null;
    }

    @Override
    public final Collection getFunctions(Name name) {
        throw new KotlinReflectionInternalError("Introspecting local functions, lambdas, anonymous functions, local variables and typealiases is not yet fully supported in Kotlin reflection");
    }

    @Override
    public final Collection getMembers() {
        throw new KotlinReflectionInternalError("Introspecting local functions, lambdas, anonymous functions, local variables and typealiases is not yet fully supported in Kotlin reflection");
    }

    @Override
    public final Collection getConstructorDescriptors() {
        throw new KotlinReflectionInternalError("Introspecting local functions, lambdas, anonymous functions, local variables and typealiases is not yet fully supported in Kotlin reflection");
    }

    @Override
    public final Class getJClass() {
        throw new KotlinReflectionInternalError("Introspecting local functions, lambdas, anonymous functions, local variables and typealiases is not yet fully supported in Kotlin reflection");
    }

    @Override
    public final Collection getProperties(Name name) {
        throw new KotlinReflectionInternalError("Introspecting local functions, lambdas, anonymous functions, local variables and typealiases is not yet fully supported in Kotlin reflection");
    }
}
