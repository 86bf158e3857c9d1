/*
 * Mutable record grouping an action with its value, owner, state holder and status flags.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.PausedComposition;
import androidx.compose.runtime.ReusableComposition;
import kotlin.jvm.functions.Function2;

public final class ActionState {
    public PausedComposition meta;
    public ReusableComposition owner;
    public Function2 action;
    public Object value;
    public boolean isDone;
    public boolean isPending;
    public MutableState stateFlow;
    public boolean isEnabled;
}
