/*
 * The state of a lazily resolved Java class that TypeParameterResolver reads: the outer resolver
 * context, the Java class, the class's own resolver context and the descriptor built for it.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor;
import kotlin.reflect.jvm.internal.impl.load.java.lazy.LazyJavaResolverContext;
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaClass;

public final class ClassOwner {
    public final LazyJavaResolverContext container;
    public final JavaClass descriptor;
    public final LazyJavaResolverContext registry;
    public final ClassDescriptor classDescriptor;

    public ClassOwner(LazyJavaResolverContext container, JavaClass descriptor, LazyJavaResolverContext registry, ClassDescriptor classDescriptor) {
        this.container = container;
        this.descriptor = descriptor;
        this.registry = registry;
        this.classDescriptor = classDescriptor;
    }
}
