/*
 * Zero-argument action over two state holders, with stateId choosing the behavior. Id 0 empties
 * the list and sets the flag to null. Any other id sets the flag to TRUE, but only when the list
 * holds items.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import java.util.List;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;

public final class ClearStateAction implements Function0 {

  public final MutableState listState;
  public final MutableState flagState;
  public final int stateId;

  public ClearStateAction(MutableState listState, MutableState flagState, int stateId) {
    this.stateId = stateId;
    this.listState = listState;
    this.flagState = flagState;
  }

  @Override
  public final Object invoke() {
      int stateId = this.stateId;
      Unit unit = Unit.INSTANCE;
      MutableState flagState = this.flagState;
      MutableState listState = this.listState;
      switch (stateId) {
          case 0:
              listState.setValue(MapsKt.emptyMap());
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
