/*
 * Stand-in for the library interface of a switchable condition: isEnabled tells whether it holds
 * (FalsePredicate never does).
 */
package unnamed;

public interface Condition {
    boolean isEnabled();
}
