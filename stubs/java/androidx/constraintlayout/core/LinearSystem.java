/*
 * Stand-in for ConstraintLayout's LinearSystem: the solver whose rows a variable updates (only the
 * type is used here).
 */
package androidx.constraintlayout.core;

public class LinearSystem {
}
