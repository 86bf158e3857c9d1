/*
 * Advances a damped spring from a given position and velocity over one time step. The spring is
 * measured from restPosition and shaped by dampingRatio and omega, which the caller sets before
 * use.
 */
package unnamed;

public final class SpringSimulation2 {

    public float restPosition;
    public float dampingRatio;
    /** Angular frequency. */
    public double omega;

    /**
     * (float x, float v, long deltaTimeMs) -> (float x', float v').
     *
     * Solves the damped-harmonic-oscillator ODE in three branches chosen by
     * dampingRatio; returns the new (position, velocity) packed as two floats
     * into a single long (position in high 32 bits, velocity in low 32).
     */
    public final long computeState(float currentPosition, float currentVelocity, long deltaTime) {
        float displacement = currentPosition - this.restPosition;
        // Milliseconds become seconds: 16 gives t = 0.016.
        double t = deltaTime / 1000.0;
        double damping = this.dampingRatio;

        double newValue;
        double newVelocity;

        if (damping > 1.0f) {
            // overdamped
            double discriminant = damping * damping - 1.0;
            double base = -damping * this.omega;
            double r1 = base + Math.sqrt(discriminant) * this.omega;
            double r2 = base - Math.sqrt(discriminant) * this.omega;
            double c2 = (r2 * (double) displacement - currentVelocity) / (r2 - r1);
            double c1 = displacement - c2;
            double e1 = Math.exp(r2 * t);
            double e2 = Math.exp(r1 * t);
            newValue = c2 * e2 + c1 * e1;
            double dNew = e2 * (c2 * r1) + e1 * (c1 * r2);
            newVelocity = dNew;
        } else if (damping == 1.0f) {
            // critically damped
            double eMinusWt = Math.exp(-this.omega * t);
            // Position is (d + (v + omega d) t) e^(-omega t); with d = 1, v = 0, omega = 10 and t
            // = 0.1 this gives 2e^-1, about 0.74.
            double b1 = currentVelocity + this.omega * (double) displacement;
            double b2 = displacement + b1 * t;
            newValue = eMinusWt * b2;
            double dNew = eMinusWt * b1;
            double dNewCritical = eMinusWt * b2 * (-this.omega);
            newVelocity = dNew + dNewCritical;
        } else {
            // underdamped
            double scaledD = Math.sqrt(1.0 - damping * damping) * this.omega;
            double c2 = (1.0 / scaledD) * ((double) currentVelocity + damping * this.omega * (double) displacement);
            double c1 = displacement;
            double cosSt = Math.cos(scaledD * t);
            double sinSt = Math.sin(scaledD * t);
            newValue = Math.exp(-damping * this.omega * t) * (c1 * cosSt + c2 * sinSt);
            double dNew = Math.exp(-damping * this.omega * t)
                    * (cosSt * (scaledD * c2) + sinSt * (-scaledD * c1));
            // Product rule: the derivative of the oscillation times the decay, plus the decay rate
            // times the new offset.
            newVelocity = dNew + -damping * this.omega * newValue;
        }

        // restPosition is added back so the returned position is absolute; both values are
        // narrowed to float before packing.
        long hi = Float.floatToRawIntBits((float) (restPosition + newValue));
        long lo = Float.floatToRawIntBits((float) newVelocity);
        // Masking lo keeps a negative velocity's sign extension from overwriting the position
        // bits.
        return (hi << 32) | (lo & 0xFFFFFFFFL);
    }
}
