/*
 * Captures the arguments of one CancelChecks.render call, so the call can run again as a
 * ComposableLambda that receives a composer and returns the unit value.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ToggleAction implements Function2 {
   public final boolean count;
   public final int enabled;
   public final String label;
   public final boolean flagA;
   public final boolean flagB;
   public final int minValue;
   public final int maxValue;
   public final HeaderSet callback;

   public ToggleAction(boolean count, int enabled, String label, boolean flagA, boolean flagB, int minValue, int maxValue, HeaderSet callback, int changed) {
      this.count = count;
      this.enabled = enabled;
      this.label = label;
      this.flagA = flagA;
      this.flagB = flagB;
      this.minValue = minValue;
      this.maxValue = maxValue;
      this.callback = callback;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      Composer handle = (Composer) composer;
      // The incoming changed argument is ignored, and the flags always come from 1.
      int flags = RecomposeScopeImplKt.updateChangedFlags(1);
      // The arguments are passed in the same order the constructor received them; changes to
      // render's parameters must be mirrored in the fields and the constructor.
      CancelChecks.render(this.count, this.enabled, this.label, this.flagA, this.flagB, this.minValue, this.maxValue, this.callback, handle, flags);
      return Unit.INSTANCE;
   }
}
