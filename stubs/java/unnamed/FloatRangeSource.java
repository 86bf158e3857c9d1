/*
 * Stand-in for the library interface that InputValueTracker implements: a source of float values
 * with a minimum and a maximum.
 */
package unnamed;

public interface FloatRangeSource {
    float getMaxValue();

    float getMinValue();
}
