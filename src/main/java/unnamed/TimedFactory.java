/*
 * Contract for building a SetFactory transition from a time, a Timeline and a FloatSource.
 */
package unnamed;

public interface TimedFactory {
   SetFactory createTransition(long time, Timeline timeline, FloatSource source);
}
