/*
 * Produces data about a class owner on demand, choosing what by kind. Kind 1 resolves its type
 * parameters, kind 0 always returns null, and every other kind delegates to ReturnUtils.forOwner.
 */
package unnamed;

import java.util.ArrayList;

public final class TypeParameterResolver implements ValueSupplier {
  public final ClassOwner owner;
  public final int kind;

  public TypeParameterResolver(ClassOwner classOwner, int kind) {
    this.kind = kind;
    this.owner = classOwner;
  }

  @Override
  public final Object invoke() {
    int kind = this.kind;
    ClassOwner classOwner = this.owner;
    switch (kind) {
      case 0:
        if (ClassUtils.getOuterClass(classOwner) != null) {
          ((ClassModel) classOwner.container.model).resolver.getClass();
        }
        return null;
      // Each type parameter of the descriptor is looked up in the registry's TypeMapping, and the
      // results keep declaration order. A parameter with no mapping stops the whole call with an
      // AssertionError naming both the parameter and the class.
      case 1: {
        ClassDescriptor resolvedDescriptor = classOwner.descriptor;
        ArrayList typeParameters = resolvedDescriptor.getTypeParameters();
        ArrayList resolved = new ArrayList<>(CollectionSizes.sizeHint(typeParameters, 10));
        for (TypeParameterDescriptor descriptor : (ArrayList<TypeParameterDescriptor>) typeParameters) {
          TypeInfo typeInfo = ((TypeMapping) classOwner.registry.owner).get(descriptor);
          if (typeInfo == null) {
            throw new AssertionError("Parameter " + descriptor + " surely belongs to class " + resolvedDescriptor + ", so it must be resolved");
          }
          resolved.add(typeInfo);
        }
        return resolved;
      }
      default:
        return ReturnUtils.forOwner(classOwner);
    }
  }
}
