/*
 * Produces data about a class owner on demand, choosing what by kind. Kind 1 resolves its type
 * parameters, kind 0 always returns null, and every other kind delegates to ReturnUtils.forOwner.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterUtilsKt;
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaClass;
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaTypeParameter;
import kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.DescriptorUtilsKt;

public final class TypeParameterResolver implements Function0 {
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
        if (DescriptorUtilsKt.getClassId(classOwner.classDescriptor) != null) {
          classOwner.container.getComponents().getJavaModuleResolver().getClass();
        }
        return null;
      // Each type parameter of the descriptor is looked up in the registry's TypeMapping, and the
      // results keep declaration order. A parameter with no mapping stops the whole call with an
      // AssertionError naming both the parameter and the class.
      case 1: {
        JavaClass resolvedDescriptor = classOwner.descriptor;
        List typeParameters = resolvedDescriptor.getTypeParameters();
        ArrayList resolved = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(typeParameters, 10));
        for (JavaTypeParameter descriptor : (List<JavaTypeParameter>) typeParameters) {
          TypeParameterDescriptor typeInfo = classOwner.registry.getTypeParameterResolver().resolveTypeParameter(descriptor);
          if (typeInfo == null) {
            throw new AssertionError("Parameter " + descriptor + " surely belongs to class " + resolvedDescriptor + ", so it must be resolved");
          }
          resolved.add(typeInfo);
        }
        return resolved;
      }
      default:
        return TypeParameterUtilsKt.computeConstructorTypeParameters(classOwner.classDescriptor);
    }
  }
}
