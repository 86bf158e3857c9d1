/*
 * Mutable record grouping an action with its value, owner, state holder and status flags.
 */
package unnamed;

public final class ActionState {
    public SemanticsState meta;
    public JobHandle owner;
    public ComposableLambda action;
    public Object value;
    public boolean isDone;
    public boolean isPending;
    public MutableState stateFlow;
    public boolean isEnabled;
}
