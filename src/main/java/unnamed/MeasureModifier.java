/*
 * A layout modifier that measures a child under the given constraints into a result.
 */
package unnamed;

public interface MeasureModifier extends LayoutModifier {
   MeasureResult measure(MeasureScope scope, Measurable measurable, long constraints);
}
