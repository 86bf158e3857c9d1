/*
 * Stops a code path that the app treats as impossible: fail() throws an IllegalStateException.
 */
package unnamed;

public final class Assertions {
    private Assertions() {
    }

    public static void fail() {
        throw new IllegalStateException("Unexpected state");
    }
}
