/*
 * An Integer value boxed for the default kind of SelectorFunction.
 */
package unnamed;

public final class SelectorBox {
    public final Integer value;

    public SelectorBox(Integer value) {
        this.value = value;
    }
}
