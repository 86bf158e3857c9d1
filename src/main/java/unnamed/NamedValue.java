/*
 * A named kind with a flag, such as the "unknown" visibility that UnknownValue holds: the name and
 * whether the kind belongs to the public API. Its string form is its display label, which is the
 * name unless a subclass says otherwise.
 */
package unnamed;

public abstract class NamedValue {
    public final String name;
    public final boolean isPublicAPI;

    protected NamedValue(String name, boolean isPublicAPI) {
        this.name = name;
        this.isPublicAPI = isPublicAPI;
    }

    public String getLabel() {
        return this.name;
    }

    @Override
    public String toString() {
        return getLabel();
    }
}
