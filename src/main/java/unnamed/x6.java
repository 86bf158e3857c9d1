/*
 * Four filtered collection queries, each taking a yb2; d also takes a jf2.
 */
package unnamed;

import java.util.Collection;

public interface x6 {
    Collection b(yb2 predicate);

    Collection d(jf2 tag, yb2 predicate);

    Collection f(yb2 predicate);

    Collection g(yb2 predicate);
}
