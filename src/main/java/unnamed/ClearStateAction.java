/*
 * Zero-argument action over two state holders, with stateId choosing the behavior. Id 0 empties
 * the list and sets the flag to null. Any other id sets the flag to TRUE, but only when the list
 * holds items.
 */
package unnamed;

import java.util.List;

public final class ClearStateAction implements ValueSupplier {

  public final StateHolder listState;
  public final StateHolder flagState;
  public final int stateId;

  public ClearStateAction(StateHolder listState, StateHolder flagState, int stateId) {
    this.stateId = stateId;
    this.listState = listState;
    this.flagState = flagState;
  }

  @Override
  public final Object invoke() {
      int stateId = this.stateId;
      Unit unit = Unit.INSTANCE;
      StateHolder flagState = this.flagState;
      StateHolder listState = this.listState;
      switch (stateId) {
          case 0:
              listState.setValue(EmptyItems.INSTANCE);
              flagState.setValue(null);
              return unit;
          default:
              // The list state must hold a List, or a ClassCastException is thrown. An empty list
              // leaves the flag untouched.
              if (!((List) listState.getValue()).isEmpty()) {
                  flagState.setValue(Boolean.TRUE);
              }
              return unit;
      }
  }
}
