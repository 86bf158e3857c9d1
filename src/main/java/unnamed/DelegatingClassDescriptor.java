package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.reflect.jvm.internal.impl.descriptors.CallableDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptorVisitor;
import kotlin.reflect.jvm.internal.impl.descriptors.DescriptorVisibilities;
import kotlin.reflect.jvm.internal.impl.descriptors.DescriptorVisibility;
import kotlin.reflect.jvm.internal.impl.descriptors.FieldDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.Modality;
import kotlin.reflect.jvm.internal.impl.descriptors.PropertyDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.PropertyGetterDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.PropertySetterDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.ReceiverParameterDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.SourceElement;
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations;
import kotlin.reflect.jvm.internal.impl.descriptors.impl.PropertyDescriptorImpl;
import kotlin.reflect.jvm.internal.impl.name.Name;
import kotlin.reflect.jvm.internal.impl.resolve.constants.ConstantValue;
import kotlin.reflect.jvm.internal.impl.types.KotlinType;
import kotlin.reflect.jvm.internal.impl.types.TypeSubstitutor;
import kotlin.reflect.jvm.internal.impl.types.error.ErrorUtils;

public final class DelegatingClassDescriptor implements PropertyDescriptor {
    /**
     * Assigned once in the constructor and never replaced, so every forwarded call sees the same
     * object.
     */
    public final PropertyDescriptorImpl delegate;

    public DelegatingClassDescriptor() {
        DeclarationDescriptor containing = ErrorUtils.INSTANCE.getErrorClass();
        DescriptorVisibility visibility = DescriptorVisibilities.PUBLIC;
        Name name = Name.special("<Error property>");
        SourceElement source = SourceElement.NO_SOURCE;
        // Built with open modality, default visibility, no source element and the placeholder
        // name, inside the AnnotationsHolder container.
        PropertyDescriptorImpl classDescriptorImplCreate = PropertyDescriptorImpl.create(containing, Annotations.Companion.getEMPTY(), Modality.OPEN, visibility, true, name, CallableMemberDescriptor.Kind.DECLARATION, source, false, false, false, false, false, false);
        List emptyParameters;
        // The delegate is initialized with the error scope, and the same empty parameter list is
        // passed in both parameter positions. This must happen before the delegate is stored and
        // queried.
        classDescriptorImplCreate.setType(ErrorUtils.INSTANCE.getErrorPropertyType(), emptyParameters = CollectionsKt.emptyList(), null, null, emptyParameters);
        this.delegate = classDescriptorImplCreate;
    }

    @Override
    public final FieldDescriptor getBackingField() {
        return this.delegate.getBackingField();
    }

    @Override
    public final ReceiverParameterDescriptor getDispatchReceiverParameter() {
        return this.delegate.getDispatchReceiverParameter();
    }

    @Override
    public final CallableMemberDescriptor.Kind getKind() {
        return this.delegate.getKind();
    }

    @Override
    public final boolean isExternal() {
        return false;
    }

    @Override
    public final CallableMemberDescriptor copy(DeclarationDescriptor classifierDescriptor, Modality modality, DescriptorVisibility visibility, CallableMemberDescriptor.Kind kind, boolean copyOverrides) {
        // Returns the delegate's copy builder unchanged, so a copy starts from the delegate's
        // state rather than from this wrapper.
        return this.delegate.copy(classifierDescriptor, modality, visibility, kind, copyOverrides);
    }

    @Override
    public final ReceiverParameterDescriptor getExtensionReceiverParameter() {
        return this.delegate.getExtensionReceiverParameter();
    }

    @Override
    public final List getContextReceiverParameters() {
        List contextReceivers = this.delegate.getContextReceiverParameters();
        // Passed straight through from the delegate.
        return contextReceivers;
    }

    @Override
    public final boolean isVar() {
        return this.delegate.isVar();
    }

    @Override
    public final boolean isConst() {
        return this.delegate.isConst();
    }

    @Override
    public final boolean isLateInit() {
        return this.delegate.isLateInit();
    }

    @Override
    public final void setOverriddenDescriptors(Collection collection) {
        // Replaces the delegate's overridden collection directly. It is the only call on this
        // class that changes state.
        this.delegate.setOverriddenDescriptors(collection);
    }

    @Override
    public final PropertyDescriptor getOriginal() {
        // Reports the delegate's original, not this wrapper.
        PropertyDescriptor original = this.delegate.getOriginal();
        return original;
    }

    @Override
    public final KotlinType getType() {
        KotlinType type = this.delegate.getType();
        return type;
    }

    @Override
    public final PropertyGetterDescriptor getGetter() {
        return this.delegate.getGetter();
    }

    @Override
    public final PropertySetterDescriptor getSetter() {
        return this.delegate.getSetter();
    }

    @Override
    public final PropertyDescriptor substitute(TypeSubstitutor typeSubstitutor) {
        return this.delegate.substitute(typeSubstitutor);
    }

    @Override
    public final SourceElement getSource() {
        SourceElement sourceElement = this.delegate.getSource();
        return sourceElement;
    }

    @Override
    public final ConstantValue getCompileTimeInitializer() {
        return this.delegate.getCompileTimeInitializer();
    }

    @Override
    public final Annotations getAnnotations() {
        Annotations annotations = this.delegate.getAnnotations();
        return annotations;
    }

    @Override
    public final Name getName() {
        Name name = this.delegate.getName();
        return name;
    }

    @Override
    public final List getTypeParameters() {
        return this.delegate.getTypeParameters();
    }

    @Override
    public final KotlinType getReturnType() {
        return this.delegate.getReturnType();
    }

    @Override
    public final Object accept(DeclarationDescriptorVisitor visitor, Object obj) {
        PropertyDescriptorImpl delegate = this.delegate;
        // The visitor sees the delegate itself, so visitor code never receives this wrapper
        // object.
        return visitor.visitPropertyDescriptor(delegate, obj);
    }

    public final boolean isSuspend() {
        return false;
    }

    @Override
    public final DescriptorVisibility getVisibility() {
        DescriptorVisibility visibility = this.delegate.getVisibility();
        return visibility;
    }

    @Override
    public final List getValueParameters() {
        // The delegate's list is fetched and then discarded. Callers always get the shared empty
        // list, which cannot be modified.
        this.delegate.getValueParameters();
        List emptyList = Collections.EMPTY_LIST;
        return emptyList;
    }

    @Override
    public final DeclarationDescriptor getContainingDeclaration() {
        DeclarationDescriptor memberScope = this.delegate.getContainingDeclaration();
        return memberScope;
    }

    @Override
    public final Collection getOverriddenDescriptors() {
        Collection overridden = this.delegate.getOverriddenDescriptors();
        return overridden;
    }

    @Override
    public final List getAccessors() {
        return this.delegate.getAccessors();
    }

    @Override
    public final Object getUserData(CallableDescriptor.UserDataKey valueParameter) {
        // Ignores the key, so no user data is ever attached to this descriptor.
        return null;
    }

    @Override
    public final boolean isDelegated() {
        return this.delegate.isDelegated();
    }

    @Override
    public final FieldDescriptor getDelegateField() {
        return this.delegate.getDelegateField();
    }

    @Override
    public final Modality getModality() {
        Modality modality = this.delegate.getModality();
        return modality;
    }

    @Override
    public final boolean isActual() {
        return this.delegate.isActual();
    }

    @Override
    public final boolean isExpect() {
        return this.delegate.isExpect();
    }

    public final DeclarationDescriptor getOriginalDeclaration() {
        // Goes through getOriginal, so the two accessors always agree.
        return getOriginal();
    }

    @Override
    public final boolean hasSynthesizedParameterNames() {
        return this.delegate.hasSynthesizedParameterNames();
    }
}
