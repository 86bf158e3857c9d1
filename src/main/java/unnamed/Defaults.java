/*
 * Holds shared default values: a zero vector spring and an empty FloatVector, created once when
 * the class loads.
 */
package unnamed;

public final class Defaults {

    public static final Defaults INSTANCE = new Defaults();

    public static final FloatSpring ZERO_VECTOR = EmptyIterables.createVector(0.0f, 0.0f, null, 7);

    public static final FloatVector EMPTY_FV = new FloatVector();
}
