package unnamed;

import java.util.Collection;
import java.util.Set;

public final class SubclassCollector extends AbstractVisitor {
    public final Set collected;
    public final ClassifierDescriptor descriptor;
    public final Transformer transform;

    public SubclassCollector(ClassifierDescriptor classifierDescriptor, Set set, Transformer transformer) {
        this.descriptor = classifierDescriptor;
        this.collected = set;
        this.transform = transformer;
    }

    @Override
    public final Object getResult() {
        return Unit.INSTANCE;
    }

    @Override
    public final boolean visit(Object obj) {
        ClassifierDescriptor classifierDescriptor = (ClassifierDescriptor) obj;
        // Identity comparison, so the starting descriptor itself is always skipped and traversal
        // continues past it.
        if (classifierDescriptor != this.descriptor) {
            Declaration containingDeclaration = classifierDescriptor.getContainingDeclaration();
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
