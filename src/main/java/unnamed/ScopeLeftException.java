/*
 * Signals that a coroutine scope left the composition; argument 1 selects the message.
 */
package unnamed;

public final class ScopeLeftException extends androidx.compose.runtime.internal.PlatformOptimizedCancellationException {
    public ScopeLeftException(int i) {
        super(i == 1 ? "The coroutine scope left the composition" : "rememberCoroutineScope left the composition");
    }
}
