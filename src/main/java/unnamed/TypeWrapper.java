/*
 * A descriptor paired with its serializer, and whether the wrapped type is nullable (newTypeWrapper
 * makes it non-nullable).
 */
package unnamed;

public final class TypeWrapper {
    public final Object descriptor;
    public final TypeSerializer serializer;
    public final boolean nullable;

    public TypeWrapper(Object descriptor, TypeSerializer serializer, boolean nullable) {
        this.descriptor = descriptor;
        this.serializer = serializer;
        this.nullable = nullable;
    }
}
