/*
 * A tag of a list entry, by name (the empty name marks an untagged entry).
 */
package unnamed;

public final class Tag {
    public final String name;

    public Tag(String name) {
        this.name = name;
    }
}
