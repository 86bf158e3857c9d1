/*
 * A built-in mod: the patch name used in the INI's Enable/Disable lines, what it does, and who
 * made it.
 */
package unnamed;

public final class ModEntry {
    public final String name;
    public final String description;
    public final String author;

    public ModEntry(String name, String description, String author) {
        this.name = name;
        this.description = description;
        this.author = author;
    }
}
