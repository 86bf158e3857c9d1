/*
 * Stand-in for ConstraintLayout's ArrayRow: a solver row that is told when one of its variables
 * gets a final value or is replaced by another row. The variable type is the app's SolverVariable,
 * which is the solver's variable class.
 */
package androidx.constraintlayout.core;

import unnamed.SolverVariable;

public class ArrayRow {
    public float constantValue;

    public void updateFromFinalVariable(LinearSystem system, SolverVariable variable, boolean removeFromDefinition) {
        constantValue += variable.constantValue;
    }

    public void updateFromRow(LinearSystem system, ArrayRow definition, boolean removeFromDefinition) {
        constantValue += definition.constantValue;
    }
}
