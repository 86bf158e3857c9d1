/*
 * Companion members of kotlin-reflect's type classes for the Kotlin code of UndubUtils.
 * kotlin-reflect's classes carry no Kotlin metadata, so Kotlin sees them as Java classes, and the
 * static field Companion shares its name with the nested class: Kotlin code cannot reach the
 * companion instance, Java code can.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.load.kotlin.MemberSignature;
import kotlin.reflect.jvm.internal.impl.types.TypeAttributes;

public final class ReflectCompanions {

    private ReflectCompanions() {
    }

    /** TypeAttributes.Empty. */
    public static TypeAttributes emptyAttributes() {
        return TypeAttributes.Companion.getEmpty();
    }

    /** The member signature of a method: name and descriptor joined. */
    public static MemberSignature methodSignature(String name, String desc) {
        return MemberSignature.Companion.fromMethodNameAndDesc(name, desc);
    }

    /** The member signature of a field: name, '#', descriptor. */
    public static MemberSignature fieldSignature(String name, String desc) {
        return MemberSignature.Companion.fromFieldNameAndDesc(name, desc);
    }
}
