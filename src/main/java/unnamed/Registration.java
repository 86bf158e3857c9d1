/*
 * What is registered: a key and the value given for it.
 */
package unnamed;

public final class Registration {
    public final String key;
    public final Object value;

    public Registration(String key, Object value) {
        this.key = key;
        this.value = value;
    }
}
