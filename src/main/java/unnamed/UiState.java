/*
 * The state of a dialog that works on a result while it is open (StatefulTask case 12): result
 * holds the latest value, which the dialog hands on when it closes.
 */
package unnamed;

public final class UiState {
    /** The latest result of the dialog's work. */
    public static final class Result {
        public final Object value;

        public Result(Object value) {
            this.value = value;
        }
    }

    public final Result result;

    public UiState(Result result) {
        this.result = result;
    }
}
