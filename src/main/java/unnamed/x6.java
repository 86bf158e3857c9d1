/*
 * Four filtered collection queries, each taking a yb2; d also takes a jf2.
 */
package unnamed;

import java.util.Collection;

import kotlin.jvm.functions.Function1;
import kotlin.reflect.jvm.internal.impl.name.Name;

public interface x6 {
    Collection b(Function1 predicate);

    Collection d(Name tag, Function1 predicate);

    Collection f(Function1 predicate);

    Collection g(Function1 predicate);
}
