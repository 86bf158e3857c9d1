/*
 * Tests a relation between two Element values, returning true when the pair matches.
 */
package unnamed;

public interface PairPredicate {
    boolean matches(Element first, Element second);
}
