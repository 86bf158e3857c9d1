/*
 * How strongly a holder of a PriorityMutex keeps it: a caller may take the lock from a running
 * holder of the same or a lower priority, which is then cancelled.
 */
package unnamed;

public enum LockPriority {
    Default,
    UserInput,
    PreventUserInput
}
