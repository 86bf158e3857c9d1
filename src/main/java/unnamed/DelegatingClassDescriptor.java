package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public final class DelegatingClassDescriptor implements ClassDescriptor {
    /**
     * Assigned once in the constructor and never replaced, so every forwarded call sees the same
     * object.
     */
    public final ClassDescriptorImpl delegate;

    public DelegatingClassDescriptor() {
        ContainingDeclaration containing = AnnotationsHolder.containing;
        Visibility visibility = Visibilities.defaultVisibility;
        NameSegment name = NameSegment.identifier("<Error property>");
        NoSourceElement source = SourceElement.NONE;
        // Built with open modality, default visibility, no source element and the placeholder
        // name, inside the AnnotationsHolder container.
        ClassDescriptorImpl classDescriptorImplCreate = ClassDescriptorImpl.create(containing, Modality.OPEN, visibility, true, name, 1, source);
        EmptyParameterList emptyParameters;
        // The delegate is initialized with the error scope, and the same empty parameter list is
        // passed in both parameter positions. This must happen before the delegate is stored and
        // queried.
        classDescriptorImplCreate.initialize(AnnotationsHolder.errorScope, emptyParameters = EmptyParameterList.INSTANCE, null, null, emptyParameters);
        this.delegate = classDescriptorImplCreate;
    }

    @Override
    public final DescriptorKind getBackingField() {
        return this.delegate.backingField;
    }

    @Override
    public final Scope getDispatchReceiver() {
        return this.delegate.dispatchReceiver;
    }

    @Override
    public final int getKind() {
        return this.delegate.getKind();
    }

    @Override
    public final boolean isExternal() {
        return false;
    }

    @Override
    public final Copy copy(ClassifierDescriptor classifierDescriptor, Modality modality, Visibility visibility) {
        // Returns the delegate's copy builder unchanged, so a copy starts from the delegate's
        // state rather than from this wrapper.
        return this.delegate.newCopyBuilder(classifierDescriptor, modality, visibility);
    }

    @Override
    public final Scope getExtensionReceiver() {
        return this.delegate.extensionReceiver;
    }

    @Override
    public final List getContextReceivers() {
        List contextReceivers = this.delegate.getContextReceivers();
        // Passed straight through from the delegate.
        return contextReceivers;
    }

    @Override
    public final boolean isVar() {
        return this.delegate.variable;
    }

    @Override
    public final boolean isConst() {
        return this.delegate.constant;
    }

    @Override
    public final boolean isLateInit() {
        return this.delegate.lateInit;
    }

    @Override
    public final void setOverriddenDescriptors(Collection collection) {
        // Replaces the delegate's overridden collection directly. It is the only call on this
        // class that changes state.
        this.delegate.overridden = collection;
    }

    @Override
    public final ClassDescriptor getOriginal() {
        // Reports the delegate's original, not this wrapper.
        ClassDescriptor original = this.delegate.getOriginal();
        return original;
    }

    @Override
    public final DeclarationType getType() {
        DeclarationType type = this.delegate.getType();
        return type;
    }

    @Override
    public final ClassKind getGetter() {
        return this.delegate.getter;
    }

    @Override
    public final SealedList getSetter() {
        return this.delegate.setter;
    }

    @Override
    public final ClassDescriptor substitute(TypeSubstitutor typeSubstitutor) {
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
    public final NameSegment getName() {
        NameSegment name = this.delegate.getName();
        return name;
    }

    @Override
    public final List getTypeParameters() {
        return this.delegate.getTypeParameters();
    }

    @Override
    public final DeclarationType getReturnType() {
        return this.delegate.getReturnType();
    }

    @Override
    public final Object accept(Visitor visitor, Object obj) {
        ClassDescriptorImpl delegate = this.delegate;
        // The visitor sees the delegate itself, so visitor code never receives this wrapper
        // object.
        return visitor.visitClassDescriptor(delegate, obj);
    }

    @Override
    public final boolean isSuspend() {
        return false;
    }

    @Override
    public final Visibility getVisibility() {
        Visibility visibility = this.delegate.getVisibility();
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
    public final MemberScope getContainingDeclaration() {
        MemberScope memberScope = this.delegate.getContainingDeclaration();
        return memberScope;
    }

    @Override
    public final Collection getOverriddenDescriptors() {
        Collection overridden = this.delegate.getOverriddenDescriptors();
        return overridden;
    }

    @Override
    public final ArrayList getAccessors() {
        return this.delegate.getAccessors();
    }

    @Override
    public final Object getUserData(ValueParameter valueParameter) {
        // Ignores the key, so no user data is ever attached to this descriptor.
        return null;
    }

    @Override
    public final boolean isDelegated() {
        return this.delegate.isDelegated();
    }

    @Override
    public final DescriptorKind getDelegateField() {
        return this.delegate.delegateField;
    }

    @Override
    public final Modality getModality() {
        Modality modality = this.delegate.getModality();
        return modality;
    }

    @Override
    public final boolean isActual() {
        return this.delegate.actual;
    }

    @Override
    public final boolean isExpect() {
        return this.delegate.expected;
    }

    @Override
    public final MemberScope getOriginalDeclaration() {
        // Goes through getOriginal, so the two accessors always agree.
        return getOriginal();
    }
}
