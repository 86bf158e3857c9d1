/*
 * Base container with no outer class. Unless a subclass overrides addFunctions, it adds no
 * functions for a name.
 */
package unnamed;

import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.reflect.jvm.internal.impl.descriptors.ReceiverParameterDescriptor;
import kotlin.reflect.jvm.internal.impl.load.java.lazy.LazyJavaResolverContext;
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaScope;
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaMethod;
import kotlin.reflect.jvm.internal.impl.name.Name;
import kotlin.reflect.jvm.internal.impl.types.KotlinType;

public abstract class FunctionDescriptorBase extends LazyJavaScope {

    @Override
    public void computeNonDeclaredFunctions(Collection result, Name name) {
        name.getClass();
    }

    @Override
    public final ReceiverParameterDescriptor getDispatchReceiverParameter() {
        return null;
    }

    @Override
    public final LazyJavaScope.MethodSignatureData resolveMethodSignature(JavaMethod source, List typeParameters, KotlinType returnType, List parameters) {
        // source is only null-checked. The descriptor is built from the return type, type
        // parameters and parameters, with EmptyEntries.INSTANCE as its fourth part.
        source.getClass();
        LazyJavaScope.MethodSignatureData descriptor = new LazyJavaScope.MethodSignatureData(returnType, null, parameters, typeParameters, false, CollectionsKt.emptyList());
        return descriptor;
    }

    public FunctionDescriptorBase(LazyJavaResolverContext repo, LazyJavaScope metadata) {
        super(repo, metadata);
    }
}
