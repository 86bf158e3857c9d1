/*
 * Mutable holder pairing an enter and an exit IntCursor, both null until assigned.
 */
package unnamed;

import androidx.compose.runtime.MutableIntState;

public final class TransitionPair {

    public MutableIntState enter;
    public MutableIntState exit;
}
