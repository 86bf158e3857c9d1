/*
 * The result of one spring step: the new value and velocity (SpringSimulation reuses one instance
 * and overwrites it on every step).
 */
package unnamed;

public final class FloatPair {
    public float value;
    public float velocity;
}
