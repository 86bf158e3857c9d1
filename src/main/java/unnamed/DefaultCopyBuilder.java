/*
 * Copy builder of a function descriptor that copies nothing: every setter is ignored and build
 * returns the descriptor it was made for. The kind argument selects which descriptor kind it serves;
 * every kind behaves the same.
 */
package unnamed;

import java.util.List;

import kotlin.reflect.jvm.internal.impl.descriptors.CallableDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.DescriptorVisibility;
import kotlin.reflect.jvm.internal.impl.descriptors.FunctionDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.Modality;
import kotlin.reflect.jvm.internal.impl.descriptors.ReceiverParameterDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations;
import kotlin.reflect.jvm.internal.impl.name.Name;
import kotlin.reflect.jvm.internal.impl.types.KotlinType;
import kotlin.reflect.jvm.internal.impl.types.TypeSubstitution;

/**
 * Serves as the copy builder a function descriptor hands out, so that any copy request yields the
 * same descriptor unchanged. Each setter drops its argument and returns this, so chained calls in
 * any order and any number still end at build. Build then returns the descriptor given to the
 * constructor. Nothing changes after construction, so one instance can answer any number of copy
 * requests with the same result.
 */
public final class DefaultCopyBuilder implements FunctionDescriptor.CopyBuilder {
    public final int kind;
    /**
     * The object build returns: callers get this same reference, not a new descriptor.
     */
    public final FunctionDescriptor descriptor;

    /**
     * Both arguments are stored without checks; a null descriptor is simply what build later
     * returns.
     */
    public DefaultCopyBuilder(int kind, FunctionDescriptor descriptor) {
        this.kind = kind;
        this.descriptor = descriptor;
    }

    /**
     * Ignored like every setter here: the owner is dropped and this is returned so the call chain
     * continues.
     */
    @Override
    public FunctionDescriptor.CopyBuilder setOwner(DeclarationDescriptor owner) {
        return this;
    }

    @Override
    public FunctionDescriptor.CopyBuilder setModality(Modality modality) {
        return this;
    }

    @Override
    public FunctionDescriptor.CopyBuilder setVisibility(DescriptorVisibility visibility) {
        return this;
    }

    /**
     * The member kind passed here is dropped; it is separate from the int kind field set in the
     * constructor.
     */
    @Override
    public FunctionDescriptor.CopyBuilder setKind(CallableMemberDescriptor.Kind kind) {
        return this;
    }

    @Override
    public FunctionDescriptor.CopyBuilder setCopyOverrides(boolean copyOverrides) {
        return this;
    }

    @Override
    public FunctionDescriptor.CopyBuilder setName(Name name) {
        return this;
    }

    /**
     * The list is neither read nor kept, so parameters handed in here never appear in build's
     * result.
     */
    @Override
    public FunctionDescriptor.CopyBuilder setValueParameters(List parameters) {
        return this;
    }

    @Override
    public FunctionDescriptor.CopyBuilder setTypeParameters(List parameters) {
        return this;
    }

    @Override
    public FunctionDescriptor.CopyBuilder setReturnType(KotlinType type) {
        return this;
    }

    @Override
    public FunctionDescriptor.CopyBuilder setExtensionReceiverParameter(ReceiverParameterDescriptor parameter) {
        return this;
    }

    @Override
    public FunctionDescriptor.CopyBuilder setDispatchReceiverParameter(ReceiverParameterDescriptor parameter) {
        return this;
    }

    @Override
    public FunctionDescriptor.CopyBuilder setOriginal(CallableMemberDescriptor original) {
        return this;
    }

    /**
     * The flag setters take no argument and also just return this; build's result does not depend
     * on which of them were called.
     */
    @Override
    public FunctionDescriptor.CopyBuilder setSignatureChange() {
        return this;
    }

    @Override
    public FunctionDescriptor.CopyBuilder setPreserveSourceElement() {
        return this;
    }

    @Override
    public FunctionDescriptor.CopyBuilder setDropOriginalInContainingParts() {
        return this;
    }

    @Override
    public FunctionDescriptor.CopyBuilder setHiddenToOvercomeSignatureClash() {
        return this;
    }

    @Override
    public FunctionDescriptor.CopyBuilder setHiddenForResolutionEverywhereBesideSupercalls() {
        return this;
    }

    @Override
    public FunctionDescriptor.CopyBuilder setAdditionalAnnotations(Annotations annotations) {
        return this;
    }

    /**
     * No substitution is applied either, so the descriptor from build keeps its own types whatever
     * substitution was asked for.
     */
    @Override
    public FunctionDescriptor.CopyBuilder setSubstitution(TypeSubstitution substitution) {
        return this;
    }

    @Override
    public FunctionDescriptor.CopyBuilder putUserData(CallableDescriptor.UserDataKey key, Object value) {
        return this;
    }

    /**
     * Gives back the constructor's descriptor itself; calling build several times returns the same
     * reference each time.
     */
    @Override
    public FunctionDescriptor build() {
        return descriptor;
    }
}
