/*
 * An element that carries annotations: finds one by its qualified name and lists them all.
 */
package unnamed;

import java.util.Collection;

import kotlin.reflect.jvm.internal.impl.name.FqName;

public interface AnnotationFinder {
    AnnotationInfo findAnnotation(FqName fqName);

    Collection getAnnotations();
}
