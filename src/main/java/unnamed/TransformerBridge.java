/*
 * Forwards observers to a Transformer (SwitchedTask case 21).
 */
package unnamed;

public final class TransformerBridge {
    public final Transformer transformer;

    public TransformerBridge(Transformer transformer) {
        this.transformer = transformer;
    }
}
