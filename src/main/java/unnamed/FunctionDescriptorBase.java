/*
 * Base container with no outer class. Unless a subclass overrides addFunctions, it adds no
 * functions for a name.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public abstract class FunctionDescriptorBase extends ContainerBase {

    @Override
    public void addFunctions(NameSegment name, ArrayList result) {
        name.getClass();
    }

    @Override
    public final OuterClassRef getOuterClass() {
        return null;
    }

    @Override
    public final DescriptorResult createDescriptor(DescriptorSource source, ArrayList parameters, ReturnTypeRef returnType, List typeParameters) {
        // source is only null-checked. The descriptor is built from the return type, type
        // parameters and parameters, with EmptyEntries.INSTANCE as its fourth part.
        source.getClass();
        DescriptorResult descriptor = new DescriptorResult(returnType, typeParameters, parameters, EmptyEntries.INSTANCE);
        return descriptor;
    }

    public FunctionDescriptorBase(MetadataRepo repo, ContainerMetadata metadata) {
        super(repo, metadata);
    }
}
