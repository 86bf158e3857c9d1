/*
 * Tests a relation between two Element values, returning true when the pair matches.
 */
package unnamed;

import androidx.compose.ui.Modifier.Element;

public interface PairPredicate {
    boolean matches(Element first, Element second);
}
