/*
 * Computes the state of a damped spring after a time step in closed form, without numeric
 * integration. The stiffness field is used as the natural angular frequency ω (the square root of
 * 1500 by default), and dampingRatio is used as ζ (0.5 by default). finalPosition is the rest
 * point and must be set, by the float constructor or directly, before the first step. The first
 * stepAnimation call precomputes the overdamped roots or the damped frequency and sets started.
 * After that, every call maps position, velocity and elapsed time to a new position and velocity
 * in the shared result.
 */
package unnamed;

public final class SpringSimulation {

    public double stiffness;
    public double lastVelocity;
    public double dampingRatio;
    public double lastPosition;
    public double overdampedRootPos;
    public double overdampedRootNeg;
    public boolean started;
    public double finalPosition;
    public double dampedFrequency;
    public final FloatPair result;
    /** Settle thresholds read by the frame stepper (DispatchRunnable 5): speed and distance. */
    public double valueThreshold = 0.01;
    public double velocityThreshold = 0.01 * 62.5;

    public SpringSimulation(float finalPosition) {
        this.stiffness = Math.sqrt(1500.0);
        this.dampingRatio = 0.5;
        this.started = false;
        // Double.MAX_VALUE marks the final position as unset, and stepAnimation refuses to run
        // while it holds this value.
        this.finalPosition = Double.MAX_VALUE;
        this.result = new FloatPair();
        this.finalPosition = (double)finalPosition;
    }

    public SpringSimulation() {
        this.stiffness = Math.sqrt(1500.0);
        this.dampingRatio = 0.5;
        this.started = false;
        this.finalPosition = Double.MAX_VALUE;
        this.result = new FloatPair();
    }

    public final FloatPair stepAnimation(double position, double velocity, long elapsedMillis) {
        if (!this.started) {
            // When no final position has been set, this logs an error and returns null rather than
            // throwing.
            if (this.finalPosition == Double.MAX_VALUE) {
                Logger.error("Error: Final position of the spring must be set before the animation starts");
                return null;
            }

            double damping = this.dampingRatio;
            // The roots and the damped frequency are computed once. Because started stays true,
            // later changes to dampingRatio or stiffness are not reflected in them.
            if (damping > 1.0) {
                double frequency = this.stiffness;
                // The overdamped roots are r = -ζω ± ω√(ζ² - 1). Both are negative, so both terms
                // decay.
                this.overdampedRootPos = Math.sqrt(damping * damping - 1.0) * frequency + -damping * frequency;
                double currentDamping = this.dampingRatio;
                double currentFrequency = this.stiffness;
                this.overdampedRootNeg = -currentDamping * currentFrequency - Math.sqrt(currentDamping * currentDamping - 1.0) * currentFrequency;
            } else if (damping >= 0.0 && damping < 1.0) {
                double frequency = this.stiffness;
                // The underdamped oscillation frequency is ωd = ω√(1 - ζ²); with the defaults it
                // is about 38.73 × 0.866 ≈ 33.54 rad/s.
                this.dampedFrequency = Math.sqrt(1.0 - damping * damping) * frequency;
            }

            this.started = true;
        }

        // Elapsed time arrives in milliseconds, but the formulas use seconds; for example, 16 ms
        // becomes 0.016.
        double deltaT = elapsedMillis / 1000.0;
        double displacement = position - this.finalPosition;
        double damping = this.dampingRatio;
        double newPosition;
        double newVelocity;
        if (damping > 1.0) {
            double rootNeg = this.overdampedRootNeg;
            // The coefficients are chosen so the sum of both exponentials matches the current
            // displacement and velocity at time 0. The new velocity is the derivative of that sum.
            double coeffPos = (rootNeg * displacement - velocity) / (rootNeg - this.overdampedRootPos);
            double coeffNeg = displacement - coeffPos;
            double negTerm = Math.pow(2.718281828459045, rootNeg * deltaT) * coeffNeg;
            newPosition = Math.pow(2.718281828459045, this.overdampedRootPos * deltaT) * coeffPos + negTerm;
            double currentRootNeg = this.overdampedRootNeg;
            double negVelocityTerm = Math.pow(2.718281828459045, currentRootNeg * deltaT) * (coeffNeg * currentRootNeg);
            double rootPos = this.overdampedRootPos;
            newVelocity = Math.pow(2.718281828459045, rootPos * deltaT) * (coeffPos * rootPos) + negVelocityTerm;
        } else if (damping == 1.0) {
            double frequency = this.stiffness;
            // Critically damped case: x(t) = (x0 + (ωx0 + v0)t)e^(-ωt), and the velocity is its
            // derivative.
            double slope = frequency * displacement + velocity;
            double linear = slope * deltaT + displacement;
            newPosition = Math.pow(2.718281828459045, -frequency * deltaT) * linear;
            double decayed = Math.pow(2.718281828459045, -this.stiffness * deltaT) * linear;
            double negFrequency = -this.stiffness;
            newVelocity = Math.pow(2.718281828459045, negFrequency * deltaT) * slope + decayed * negFrequency;
        } else {
            double inverseFrequency = 1.0 / this.dampedFrequency;
            double frequency = this.stiffness;
            // Underdamped case: x(t) = e^(-ζωt)(x0 cos ωd t + (ζωx0 + v0)/ωd sin ωd t). At t = 0
            // this gives back x0 and v0 unchanged, so an elapsed time of 0 returns the input
            // position and velocity.
            double sinCoeff = (damping * frequency * displacement + velocity) * inverseFrequency;
            double decay = Math.pow(2.718281828459045, -damping * frequency * deltaT);
            double cosTerm = Math.cos(this.dampedFrequency * deltaT) * displacement;
            newPosition = (Math.sin(this.dampedFrequency * deltaT) * sinCoeff + cosTerm) * decay;
            double currentFrequency = this.stiffness;
            double currentDamping = this.dampingRatio;
            double currentDecay = Math.pow(2.718281828459045, -currentDamping * currentFrequency * deltaT);
            double damped = this.dampedFrequency;
            double sinTerm = Math.sin(damped * deltaT) * (-damped * displacement);
            double currentDamped = this.dampedFrequency;
            newVelocity = (Math.cos(currentDamped * deltaT) * (sinCoeff * currentDamped) + sinTerm) * currentDecay + -currentFrequency * newPosition * currentDamping;
        }

        // The displacement is shifted back to an absolute position. The same FloatPair is reused
        // and overwritten on every call, so a caller holding an earlier result will see it change.
        float value = (float) (newPosition + this.finalPosition);
        FloatPair result = this.result;
        result.value = value;
        result.velocity = (float) newVelocity;
        return result;
    }
}
