/*
 * Modifier node that passes every NodeEvent it receives straight to the Transformer given at
 * construction.
 */
package unnamed;

public final class CallbackHolder extends ModifierNode implements EventSink {
    public final Transformer callback;

    public CallbackHolder(Transformer callback) {
        super();
        this.callback = callback;
    }

    @Override
    public final void onEvent(NodeEvent event) {
        this.callback.transform(event);
    }
}
