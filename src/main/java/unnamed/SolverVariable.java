/*
 * Holds one solver variable's bookkeeping: the constraints that mention it in a growable array, a
 * priority used for ordering, and a value recorded once solved. update and updateOthers push a
 * change to every registered constraint and then empty the list, so constraints must be added
 * again after either call. reset returns the object to a blank state for reuse.
 */
package unnamed;

import java.util.Arrays;

import androidx.constraintlayout.core.ArrayRow;
import androidx.constraintlayout.core.LinearSystem;

/**
 * Variable of the linear solver: keeps two 9-wide coefficient rows, the constraints that
 * reference it and the id used for ordering.
 */
public final class SolverVariable implements Comparable {

    public int type;          // set in constructor
    public int priority = -1;
    public int pivotIndex = -1;
    public int typeFlag = 0;
    public float constantValue; // inited to zero
    public boolean computed = false;

    public final float[] coefficients = new float[9];
    public final float[] tempCoefficients = new float[9];

    public ArrayRow[] entries = new ArrayRow[16];
    public int entryCount = 0;

    public int usageCount = 0;
    public boolean resolved; // inited to false

    public SolverVariable(int type) {
        this.type = type;
    }

    /** Adds a Constraint entry if not already present. */
    public final void addEntry(ArrayRow entry) {
        int index = 0;
        while (index < this.entryCount) {
            // Comparison is by identity, so adding the same Constraint twice leaves a single
            // entry.
            if (this.entries[index] == entry) return;
            index++;
        }

        // When the scan ends at a full array, capacity doubles, for example from 16 to 32, before
        // the new entry is stored.
        if (index >= this.entries.length) {
            this.entries = Arrays.copyOf(this.entries, this.entries.length * 2);
        }
        this.entries[this.entryCount] = entry;
        int i = this.entryCount;
        this.entryCount = i + 1;
    }

    /** Remove a Constraint entry. */
    public final void removeEntry(ArrayRow entry) {
        int limit = this.entryCount;
        int index = 0;

        while (index < limit) {
            if (this.entries[index] == entry) {
                int i = index;
                // Shifts later entries down one slot so the rest keep their order; an entry that
                // is not present leaves the list unchanged.
                while (i < limit - 1) {
                    this.entries[i] = this.entries[i + 1];
                    i++;
                }
                this.entryCount--;
                return;
            }
            index++;
        }
    }

    /** Clear this SolverVariable. */
    public final void reset() {
        // Sets type to 5 instead of keeping the constructor value; only tempCoefficients is
        // cleared, not coefficients.
        this.type = 5;
        this.typeFlag = 0;
        this.priority = -1;
        this.pivotIndex = -1;
        this.constantValue = 0.0f;
        this.computed = false;

        int count = this.entryCount;
        // Nulling the used slots drops the references while keeping the array for reuse.
        for (int i = 0; i < count; i++) {
            this.entries[i] = null;
        }
        this.entryCount = 0;
        this.usageCount = 0;
        this.resolved = false;
        Arrays.fill(this.tempCoefficients, 0.0f);
    }

    @Override
    public final int compareTo(Object o) {
        SolverVariable other = (SolverVariable) o;
        // Orders by ascending priority, so priority 2 sorts before priority 5.
        return this.priority - other.priority;
    }

    /** Sets the value and updates all of our Constraints, then clears them. */
    public final void update(LinearSystem system, float constantValue) {
        this.constantValue = constantValue;
        this.computed = true;

        int count = this.entryCount;
        // count is read before the loop, so constraints added during the callbacks are not
        // visited, and entryCount is set to 0 afterwards in any case.
        this.pivotIndex = -1;

        for (int i = 0; i < count; i++) {
            this.entries[i].updateFromFinalVariable(system, this, false);
        }

        this.entryCount = 0;
    }

    /** Updates all of our Constraints with the given entry, then clears them. */
    public final void updateOthers(LinearSystem system, ArrayRow entry) {
        int count = this.entryCount;

        for (int i = 0; i < count; i++) {
            this.entries[i].updateFromRow(system, entry, false);
        }

        this.entryCount = 0;
    }

    @Override
    public final String toString() {
        // Shows only the priority.
        return "" + this.priority;
    }
}
