/*
 * A function node whose copy and substitution methods return this same instance instead of
 * building new nodes. It records no overrides, is never suspend, and has no user data. Only
 * newCopyBuilder creates something new: a DefaultCopyBuilder bound to this node.
 */
package unnamed;

import java.util.Collection;

import kotlin.reflect.jvm.internal.impl.descriptors.CallableDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.DescriptorVisibility;
import kotlin.reflect.jvm.internal.impl.descriptors.FunctionDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.Modality;
import kotlin.reflect.jvm.internal.impl.descriptors.SimpleFunctionDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.SourceElement;
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations;
import kotlin.reflect.jvm.internal.impl.descriptors.impl.FunctionDescriptorImpl;
import kotlin.reflect.jvm.internal.impl.descriptors.impl.SimpleFunctionDescriptorImpl;
import kotlin.reflect.jvm.internal.impl.name.Name;

public final class NoOpNode extends SimpleFunctionDescriptorImpl {
   public final CallableMemberDescriptor copyWith(DeclarationDescriptor owner, Modality modality, DescriptorVisibility visibility) {
      // The result of copy is discarded; this instance is returned either way.
      copy(owner, modality, visibility, getKind(), false);
      return this;
   }

   @Override
   public final void setOverriddenDescriptors(Collection overridden) {
   }

   @Override
   public final FunctionDescriptor.CopyBuilder newCopyBuilder() {
      return new DefaultCopyBuilder(1, this);
   }

   @Override
   public final boolean isSuspend() {
      return false;
   }

   @Override
   public final Object getUserData(CallableDescriptor.UserDataKey key) {
      return null;
   }

   @Override
   public final SimpleFunctionDescriptor copy(DeclarationDescriptor owner, Modality modality, DescriptorVisibility visibility, CallableMemberDescriptor.Kind kind, boolean copyOverrides) {
      return this;
   }

   @Override
   public final FunctionDescriptorImpl createSubstitutedCopy(DeclarationDescriptor owner, FunctionDescriptor original, CallableMemberDescriptor.Kind kind, Name name, Annotations annotations, SourceElement source) {
      return this;
   }

   public NoOpNode(DeclarationDescriptor owner, SimpleFunctionDescriptor original, Annotations annotations, Name name, CallableMemberDescriptor.Kind kind, SourceElement source) {
      super(owner, original, annotations, name, kind, source);
   }
}
