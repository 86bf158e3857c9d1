/*
 * A read-only view of a density source, a packed size and a layout direction.
 */
package unnamed;

public interface DensityScope {
   FloatSource getDensity();

   long getSize();

   LayoutDirection getLayoutDirection();
}
