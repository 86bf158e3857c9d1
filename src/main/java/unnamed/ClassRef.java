/*
 * Represents a class element known only by its NodePath classId, with no annotations.
 * findAnnotation always returns null after a null check, and getAnnotations always returns
 * EmptyLists.EMPTY. Equality and hashing depend only on classId, so two refs with equal ids are
 * interchangeable as keys.
 */
package unnamed;

import java.util.Collection;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.jvm.internal.impl.name.ClassId;
import kotlin.reflect.jvm.internal.impl.name.FqName;

public final class ClassRef extends ElementBase implements AnnotationFinder {
    public final ClassId classId;

    public ClassRef(ClassId classId) {
        this.classId = classId;
    }

    @Override
    public AnnotationInfo findAnnotation(FqName fqName) {
        fqName.getClass();

        return null;
    }

    @Override
    public boolean equals(Object other) {
        ClassId otherClassId;
        if (!(other instanceof ClassRef)) {
            return false;
        }

        otherClassId = ((ClassRef) other).classId;
        return Intrinsics.areEqual(this.classId, otherClassId);
    }

    @Override
    public int hashCode() {
        return this.classId.hashCode();
    }

    @Override
    public String toString() {
        return ClassRef.class.getName() + ": " + this.classId;
    }

    @Override
    public Collection getAnnotations() {
        return CollectionsKt.emptyList();
    }
}
