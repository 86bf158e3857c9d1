/*
 * The coordinates of a lookahead delegate (x42), as its layout is seen from outside.
 */
package unnamed;

public final class LookaheadCoordinates {
    public final x42 lookaheadDelegate;

    public LookaheadCoordinates(x42 lookaheadDelegate) {
        this.lookaheadDelegate = lookaheadDelegate;
    }
}
