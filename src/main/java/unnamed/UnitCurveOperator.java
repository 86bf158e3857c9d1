/*
 * Adapts a ValueResolver to DoubleUnaryOperator: applyAsDouble passes x to curve.transform and
 * unboxes the Number result, and both mode branches do the same thing.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import java.util.function.DoubleUnaryOperator;

public final class UnitCurveOperator implements DoubleUnaryOperator {
   public final int mode;
   public final Function1 curve;

   public UnitCurveOperator(Function1 curve, int mode) {
      this.mode = mode;
      this.curve = curve;
   }

   @Override
   public final double applyAsDouble(double x) {
      switch (this.mode) {
         case 0:
            // transform must return a Number, or the cast throws ClassCastException.
            return ((Number) this.curve.invoke(x)).doubleValue();
         default:
            return ((Number) this.curve.invoke(x)).doubleValue();
      }
   }
}
