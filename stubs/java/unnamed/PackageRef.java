/*
 * Stand-in for the library's package reference (its name).
 */
package unnamed;

public class PackageRef {
    public final String name;

    public PackageRef(String name) {
        this.name = name;
    }
}
