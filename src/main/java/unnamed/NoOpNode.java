/*
 * A function node whose copy and substitution methods return this same instance instead of
 * building new nodes. It records no overrides, is never suspend, and has no user data. Only
 * newCopyBuilder creates something new: a DefaultCopyBuilder bound to this node.
 */
package unnamed;

import java.util.Collection;

public final class NoOpNode extends FunctionNode {
   @Override
   public final CallableNode copyWith(OwnerNode owner, Modality modality, Visibility visibility) {
      // The result of copy is discarded; this instance is returned either way.
      copy(owner, modality, visibility);
      return this;
   }

   @Override
   public final void setOverridden(Collection overridden) {
   }

   @Override
   public final CopyBuilder newCopyBuilder() {
      return new DefaultCopyBuilder(1, this);
   }

   @Override
   public final boolean isSuspend() {
      return false;
   }

   @Override
   public final Object getUserData(UserDataKey key) {
      return null;
   }

   @Override
   public final FunctionNode copy(DeclarationNode owner, Modality modality, Visibility visibility) {
      return this;
   }

   @Override
   public final FunctionLike createSubstitutedCopy(int kind, Annotations annotations, DeclarationNode owner, FunctionOriginal original, NodeName name, SourceElement source) {
      return this;
   }

   public NoOpNode(DeclarationNode owner, FunctionNode original, Annotations annotations, NodeName name, int kind, SourceElement source) {
      super(owner, original, annotations, name, kind, source);
   }
}
