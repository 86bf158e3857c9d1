/*
 * A Condition whose isEnabled always returns false.
 */
package unnamed;

public final class FalsePredicate implements Condition {
  @Override
  public final boolean isEnabled() {
    return false;
  }
}
