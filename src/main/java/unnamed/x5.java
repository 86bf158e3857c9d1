/*
 * A shared single instance of a di2 marker whose text form is "Active".
 */
package unnamed;

public final class x5 implements kotlinx.coroutines.NotCompleted {
    public static final x5 a = new x5();

    @Override
    public final String toString() {
        return "Active";
    }
}
