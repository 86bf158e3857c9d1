/*
 * One annotation that an AnnotationFinder found: the id of its class.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.name.ClassId;

public interface AnnotationInfo {
    ClassId getClassId();
}
