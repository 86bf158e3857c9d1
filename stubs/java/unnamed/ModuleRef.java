/*
 * Stand-in for the library's module reference (its name).
 */
package unnamed;

public class ModuleRef {
    public final String name;

    public ModuleRef(String name) {
        this.name = name;
    }
}
