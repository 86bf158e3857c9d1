/*
 * Mutable holder pairing an enter and an exit IntCursor, both null until assigned.
 */
package unnamed;

public final class TransitionPair {

    public IntCursor enter;
    public IntCursor exit;
}
