/*
 * The value a chain of Transformers passes along: each transformer reads and replaces result.
 */
package unnamed;

public final class ConfigCollector {
    public Object result;

    public ConfigCollector(Object result) {
        this.result = result;
    }
}
