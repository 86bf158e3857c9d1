package unnamed;

import java.util.Collection;
import java.util.Set;

import kotlin.Unit;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor;
import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope;
import kotlin.reflect.jvm.internal.impl.utils.DFS;

public final class SubclassCollector extends DFS.AbstractNodeHandler {
    public final Set collected;
    public final ClassDescriptor descriptor;
    public final Transformer transform;

    public SubclassCollector(ClassDescriptor classifierDescriptor, Set set, Transformer transformer) {
        this.descriptor = classifierDescriptor;
        this.collected = set;
        this.transform = transformer;
    }

    @Override
    public final Object result() {
        return Unit.INSTANCE;
    }

    @Override
    public final boolean beforeChildren(Object obj) {
        ClassDescriptor classifierDescriptor = (ClassDescriptor) obj;
        // Identity comparison, so the starting descriptor itself is always skipped and traversal
        // continues past it.
        if (classifierDescriptor != this.descriptor) {
            MemberScope containingDeclaration = classifierDescriptor.getStaticScope();
            if (containingDeclaration instanceof FunctionDescriptorBase) {
                Collection found = (Collection) this.transform.transform(containingDeclaration);
                // Because the target is a Set, repeated results collapse into one entry.
                this.collected.addAll(found);
                return false;
            }
        }
        return true;
    }
}
